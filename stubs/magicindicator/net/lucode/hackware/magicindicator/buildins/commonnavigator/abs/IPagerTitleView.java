// Stand-in for MagicIndicator IPagerTitleView (library not served): a tab title told about selection and scroll progress.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent 0..1: how far the page of this title has scrolled away. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0..1: how far the page of this title has scrolled in. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
