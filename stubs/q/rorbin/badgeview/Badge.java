// Stand-in for BadgeView's Badge (q.rorbin.badgeview, not served): a number or dot shown on a view.
package q.rorbin.badgeview;

import android.graphics.drawable.Drawable;

public interface Badge {

    /** Above 0 the number shows, 0 hides the badge, below 0 a dot shows. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setShowShadow(boolean showShadow);

    /** Space around the number, in dp when isDpValue, else in pixels. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackground(Drawable drawable);

    Badge bindTarget(android.view.View targetView);
}
