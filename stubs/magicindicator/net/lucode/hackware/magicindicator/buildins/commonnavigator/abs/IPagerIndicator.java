// Stand-in for MagicIndicator IPagerIndicator (library not served): the mark under the selected title, moved by page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in order; their bounds say where the mark goes. */
    void onPositionDataProvide(List<View> titleViews);
}
