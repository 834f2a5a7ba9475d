// Stand-in for BasePopup 2.x (com.github.razerdp:BasePopup): the animation members the app calls.
package razerdp.util.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationApi<T extends AnimationApi> {

    final List<BaseAnimationConfig> configs = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public T withScale(ScaleConfig config) {
        configs.add(config);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T withTranslation(TranslationConfig config) {
        configs.add(config);
        return (T) this;
    }
}
