package app.addon.client.main;

import com.sword.mods.addons.power.blade.R;

/**
 * Attribute sets that the app's custom views read.
 */
public final class Styleable {
    /**
     * TextViewOutline's attributes: 0 shadowColor, 1 shadowDx, 2 shadowDy, 3 shadowRadius,
     * 4 fontFamily, 5 outlineColor, 6 outlineSize.
     */
    public static final int[] TextViewOutline = R.styleable.TextViewOutline;

    private Styleable() {
    }
}
