package app.editor.render

/**
 * Sizes, colors and paddings are fixed at construction; mappers read them but never change them.
 */
open class EditorConfig(
    // 正文段落字号
    val paragraphTextSize: Float,
    // H1 标题字号
    val header1TextSize: Float,
    // H2 标题字号
    val header2TextSize: Float,
    // H3 标题字号
    val header3TextSize: Float,
    // 普通文字颜色
    val plainTextColor: Int,
    // 链接文字颜色
    val linkTextColor: Int,
    // @用户文字颜色
    val atUserTextColor: Int,
    // 话题文字颜色
    val topicTextColor: Int,
    // 图片占位图
    @JvmField val imagePlaceholder: Int,
    // 空行高度
    @JvmField val spaceLineHeight: Int,
    // @用户前缀符号
    val atUserPrefixSign: String,
    // 话题前缀符号
    val topicPrefixSign: String,
    // 图片上下边距
    val imageVerticalPadding: Int,
    // 视频上下边距
    val videoVerticalPadding: Int,
    // 图片圆角
    val imageRoundCorners: Float,
    // 分隔线上下边距
    @JvmField val dividerVerticalPadding: Int,
)
