/*
 * Holds one add-on entry, filled by Gson from the JSON keys named in the annotations and passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, so the two methods change together.
 */
package app.addon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Addon implements Parcelable {

    @SerializedName("behavior")
    public String behavior;

    @SerializedName("description")
    public String description;

    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel skips it too, so
     * an Addon rebuilt from a Parcel keeps the default 0.
     */
    public transient long localId;

    @SerializedName("preview")
    public ArrayList<String> previews;

    @SerializedName("resource")
    public String resource;

    @SerializedName("image")
    public String image;

    @SerializedName("title")
    public String title;

    public Addon(long localId, ArrayList<String> previews, String behavior, String title, String image, String description, String resource) {
        this.localId = localId;
        this.previews = previews;
        this.behavior = behavior;
        this.title = title;
        this.image = image;
        this.description = description;
        this.resource = resource;
    }

    public ArrayList<String> getPreviews() {
        return previews;
    }

    /**
     * Parcelable needs this; Android uses it to rebuild single Addon objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        public Addon createFromParcel(Parcel in) {
            return new Addon(in);
        }

        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are among the written fields.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeStringList(previews);
        parcel.writeString(behavior);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeString(description);
        parcel.writeString(resource);
    }

    /**
     * Reads previews first, then the five strings, in writeToParcel's order; swapping any two
     * lines on either side puts values into the wrong fields.
     */
    public Addon(Parcel in) {
        previews = in.createStringArrayList();
        behavior = in.readString();
        title = in.readString();
        image = in.readString();
        description = in.readString();
        resource = in.readString();
    }
}
