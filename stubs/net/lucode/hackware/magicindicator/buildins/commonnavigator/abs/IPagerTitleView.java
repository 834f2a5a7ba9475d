// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
// the members the app calls. Titles sit side by side; the selected one is drawn on the
// indicator colour in the clip colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /**
     * Unlike the library, also receives the indicator.
     */
    void onSelected(int index, int totalCount, IPagerIndicator indicator);

    void onDeselected(int index, int totalCount);
}
