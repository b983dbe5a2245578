package app.share3;

/**
 * <pre>
 * SendMessageToWX.req :
 * 0. WXSceneSession : 聊天
 * 1. WXSceneTimeline : 朋友圈
 * 2. WXSceneFavorite : 收藏
 * </pre>
 */
public enum WxScene {

    /**
     * 聊天
     */
    SCENESESSION(0),

    /**
     * 朋友圈
     */
    SCENETIMELINE(1),

    /**
     * 收藏
     */
    SCENEFAVORITE(2);

    /**
     * Holds the numeric code, which is 0, 1 or 2 for the three constants.
     */
    public int value;

    /**
     * Returns the scene code assigned to SendMessageToWX.Req.scene.
     */
    public int getValue() {
        return value;
    }

    private WxScene(int value) {
        this.value = value;
    }
}
