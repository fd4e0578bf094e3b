/*
 * Feeds a ViewPager one image page per URL in images. Each page is a centre-cropped ImageView that
 * Glide loads when the pager instantiates it, and the page is removed from the container when it
 * is destroyed. The page count always equals the list size.
 */
package app.repository.ui.download.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AddonPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<String> images;
    public LayoutInflater inflater;

    public AddonPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the ImageView itself, so the key returned by instantiateItem is matched by
        // identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(images.get(position)).into(page);
        container.addView(page);
        return page;
    }
}
