// Stand-in for MagicIndicator IMeasurablePagerTitleView (library not served): the title type SimplePagerTitleView declares.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
}
