/*
 * Applies two display settings to a BottomNavigationView. The settings stay on the view and
 * nothing is kept here, so call it once per view.
 */
package tr.norbelor.wallet.helper;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Keeps the labels of all bottom navigation items visible, without the shifting animation.
 */
public class BottomNavHelper {

    public static void setup(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
