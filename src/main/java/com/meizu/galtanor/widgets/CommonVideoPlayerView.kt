/*
 * Wraps an ExoPlayer PlayerView with a cover image and play, sound, fullscreen and return icons,
 * and switches between showing the cover and showing live video. Construction inflates the layout,
 * then applies either XML attributes or a VideoPlayerAttributes object. That choice picks fit or
 * zoom resizing and places the fullscreen and sound icons for full-screen or inline mode.
 * setUpPlayer hides the cover, binds a player and routes icon clicks to a ClickListener, while
 * releasePlayer stops and detaches the player and shows the cover again. The fullScreen flag set
 * at construction decides which toggle value the fullscreen icon reports.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.banner.ImageLoader
import app.ui.VideoPlayerAttributes
import app.util2.setGone as gone
import app.util2.setThrottledClickListener
import app.util2.setVisible as visible
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.widgets.MaskImageView
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable
import com.google.android.exoplayer2.ExoPlayer

class CommonVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    customAttributes:VideoPlayerAttributes? = null
) : ConstraintLayout(context, attrs, defStyle) {

    private val playerView: PlayerView
    private val coverLayout: FrameLayout
    private val coverImage: MaskImageView
    private val playIcon: ImageView
    private val soundIcon: ImageView
    private val fullscreenIcon: ImageView
    private val returnIcon: ImageView
    private val coverReturnIcon: ImageView
    private val progressBarLayout: ConstraintLayout
    private val controllerLayout: ConstraintLayout
    /**
     * Holds the mode chosen at construction. The fullscreen icon sends its negation, so an inline
     * view asks to open full screen and a full-screen view asks to close it.
     */
    private var fullScreen = false

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.galtanor_item_common_video_player_view,
            this, true)

        // The non-null assertions make construction fail at once if the inflated layout lacks any
        // of these ids.
        playerView = view.findViewById<PlayerView>(R.id.player_view)!!
        coverLayout = view.findViewById<FrameLayout>(R.id.fl_cover)!!
        coverImage = view.findViewById<MaskImageView>(R.id.iv_photo)!!
        playIcon = view.findViewById<ImageView>(R.id.iv_play)!!
        soundIcon = view.findViewById<ImageView>(R.id.exo_sound)!!
        fullscreenIcon = view.findViewById<ImageView>(R.id.exo_fullscreen)!!
        returnIcon = view.findViewById<ImageView>(R.id.iv_return)!!
        coverReturnIcon = view.findViewById<ImageView>(R.id.iv_cover_return)!!
        progressBarLayout = view.findViewById<ConstraintLayout>(R.id.cl_progress_bar)!!
        controllerLayout = view.findViewById<ConstraintLayout>(R.id.cl_controller)!!
        // Every instance gets the same transition name, which is what shared-element transitions
        // match on.
        transitionName = "player_transition"

        // When an AttributeSet is present, customAttributes is ignored even if it is passed;
        // otherwise the passed object is used, or default attributes if it is null.
        if (attrs != null) {
            applyAttributes(attrs)      //xml配置属性
        } else {
            applyPlayerAttributes(customAttributes ?: VideoPlayerAttributes())  //代码配置属性
        }
    }
    private fun applyAttributes(attrs: AttributeSet) {
        // Styleable values are read by position: index 1 is whether to show the fullscreen icon
        // and index 0 is full-screen mode, both defaulting to false. The array is recycled once
        // both are read.
        val array = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.CommonVideoPlayerView)
        val showFullScreen = array.getBoolean(1, false)
        fullScreen = array.getBoolean(0, false)
        array.recycle()
        applyPlayerAttributes(
            VideoPlayerAttributes(
            showFullScreen = showFullScreen,
            fullScreenMode = fullScreen
        )
        )
    }

    private fun applyPlayerAttributes(customAttributes: VideoPlayerAttributes) {
        fullScreen = customAttributes.fullScreenMode
        if (customAttributes.showFullScreen) {
            fullscreenIcon.visible()
        } else {
            fullscreenIcon.gone()
        }
        // Full-screen mode fits the whole video and shows the progress bar and return icon. It
        // anchors the fullscreen icon above the progress bar with a 20 dp end margin and no bottom
        // margin, and gives the sound icon 20 dp margins.
        if(customAttributes.fullScreenMode)
        {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            progressBarLayout.visible()
            returnIcon.visible()
            fullscreenIcon.setImageResource(R.drawable.icon_video_fullscreen_close)
            val constraintSet = ConstraintSet()
            // Cloning copies the controller's current constraints, so applying the set changes
            // only the fullscreen icon's bottom anchor.
            constraintSet.clone(controllerLayout)
            constraintSet.connect(fullscreenIcon.id, ConstraintSet.BOTTOM, progressBarLayout.id, ConstraintSet.TOP)
            constraintSet.applyTo(controllerLayout)
            // LayoutParams resolves to ConstraintLayout.LayoutParams, so the cast needs the icons'
            // parents to be ConstraintLayouts; the margins are changed on the existing params
            // object.
            val fullscreenParams = fullscreenIcon.layoutParams as LayoutParams
            fullscreenParams.bottomMargin = 0f.dpToPx().toInt()
            fullscreenParams.marginEnd = 20f.dpToPx().toInt()
            val soundParams = soundIcon.layoutParams as LayoutParams
            soundParams.bottomMargin = 20f.dpToPx().toInt()
            soundParams.marginStart = 20f.dpToPx().toInt()
        }
        else
        {
            // Inline mode crops the video to fill the view and hides the progress bar and return
            // icon. It pins the fullscreen icon to the controller's bottom, with 10 dp margins on
            // both icons.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            progressBarLayout.gone()
            returnIcon.gone()
            fullscreenIcon.setImageResource(R.drawable.icon_video_fullscreen_open)
            val constraintSet = ConstraintSet()
            constraintSet.clone(controllerLayout)
            constraintSet.connect(fullscreenIcon.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(controllerLayout)
            val fullscreenParams = fullscreenIcon.layoutParams as LayoutParams
            fullscreenParams.bottomMargin = 10f.dpToPx().toInt()
            fullscreenParams.marginEnd = 10f.dpToPx().toInt()
            val soundParams = soundIcon.layoutParams as LayoutParams
            soundParams.bottomMargin = 10f.dpToPx().toInt()
            soundParams.marginStart = 10f.dpToPx().toInt()
        }


    }

    /**
     * Switches from cover to video: sets the sound icon, binds exoPlayer, shows buffering only
     * while playing and starts with the controller hidden. It replaces the icon click listeners on
     * each call.
     */
    fun setUpPlayer(exoPlayer: ExoPlayer?, isMute:Boolean, clickListener:ClickListener) {
        coverLayout.gone()
        playerView.visible()
        setMute(isMute)
        playerView.player = exoPlayer
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        playerView.hideController()
        soundIcon.setOnClickListener { clickListener.onMuteClick() }
        // The fullscreen icon sends the opposite of the construction-time mode, while both return
        // icons always ask to leave full screen.
        fullscreenIcon.setOnClickListener { clickListener.onFullscreenToggle(!fullScreen) }
        returnIcon.setOnClickListener { clickListener.onFullscreenToggle(false) }
        coverReturnIcon.setOnClickListener { clickListener.onFullscreenToggle(false) }
    }
    /**
     * Counterpart of setUpPlayer: it stops the attached player, empties its items and moves it to
     * the default position. It then detaches the player and returns to the cover with the play
     * icon shown.
     */
    fun releasePlayer(){
        val player = playerView.player
        if (player != null) {
            player.stop()
            player.clearMediaItems()
            player.seekToDefaultPosition()
        }
        playerView.player = null
        coverLayout.visible()
        playIcon.visible()
        playerView.gone()
    }
    /**
     * Only swaps the sound icon image; muting the player itself is left to the caller.
     */
    fun setMute(isMute: Boolean) {
        if (isMute)
            soundIcon.setImageResource(R.drawable.icon_video_mute)
        else
            soundIcon.setImageResource(R.drawable.icon_video_sound)
    }

    /**
     * A null path returns before any visibility changes. Types other than String, Bitmap or Int
     * skip loading but still switch to the cover. showCoverOnly hides the play icon.
     */
    fun loadCover(imagePath: Any?,showCoverOnly:Boolean = false) {
        val entity = imagePath ?: return
        if (entity is String || entity is Bitmap || entity is Int) {
            ImageLoader.loadCropped(coverImage, entity)
        }
        coverLayout.visible()
        playerView.gone()
        if (showCoverOnly)
            playIcon.gone()
        else
            playIcon.visible()
    }

    fun setCoverReturnVisible(isShow:Boolean){
        if (isShow)
            coverReturnIcon.visible()
        else
            coverReturnIcon.gone()
    }
    /**
     * The throttled listener limits repeated taps, and the default callback does nothing.
     */
    fun setOnPlayClick(callback: () -> Unit={}) {
        playIcon.setThrottledClickListener { callback.invoke() }
    }

    interface ClickListener {
        fun onMuteClick()
        fun onFullscreenToggle(openFullScreen: Boolean)
    }

}
