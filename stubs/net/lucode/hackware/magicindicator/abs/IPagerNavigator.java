// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
// the members the app calls. Titles sit side by side; the selected one is drawn on the
// indicator colour in the clip colour.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageSelected(int position);

    void onAttachToMagicIndicator();
}
