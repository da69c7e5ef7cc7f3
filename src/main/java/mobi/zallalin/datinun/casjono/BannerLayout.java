/*
 * A LinearLayout that adds no behaviour of its own. Its three constructors pass straight to the
 * parent, so it can be built in code or inflated from XML with attributes and a default style.
 */
package mobi.zallalin.datinun.casjono;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BannerLayout extends LinearLayout{

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
