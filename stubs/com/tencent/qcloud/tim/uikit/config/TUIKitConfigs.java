// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TUIKitConfigs {

    private V2TIMSDKConfig sdkConfig;
    private CustomFaceConfig customFaceConfig;
    private GeneralConfig generalConfig;

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) { this.sdkConfig = sdkConfig; return this; }
    /**
     * The face and general configs are kept but never read here, whereas TUIKit applies them.
     */
    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig config) { this.customFaceConfig = config; return this; }
    public TUIKitConfigs setGeneralConfig(GeneralConfig config) { this.generalConfig = config; return this; }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }
}
