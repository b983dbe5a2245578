/*
 * Shows the folder list as an overlay over the picker, backed by the activity-scoped
 * MediaChooseViewModel. Each view creation requests a fresh folder list for the current media
 * type. Tapping a folder writes it to the shared currentFolder and closes the overlay, and tapping
 * the background also closes it. Every close goes through onBackPressed, which resets the
 * folderOpen flag.
 */
package com.meizu.galtanor.ui.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.meizu.baselibs.ui.BaseFragment
import com.meizu.galtanor.databinding.GaltanorFragmentMediaFolderBinding

/**
 * 可以快速的切换需要打开的页面组类型，如：全部相册，视频类型，设备中全部图片等等。
 */
class MediaFolderFragment: BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: GaltanorFragmentMediaFolderBinding? = null
    /**
     * Scoped to the activity, so a change to currentFolder here reaches the picker screen that
     * shares the same instance.
     */
    private val viewModel: MediaChooseViewModel by activityViewModels()
    private val folderAdapter = MediaFolderAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GaltanorFragmentMediaFolderBinding.inflate(inflater, container, false)
        setupViews()
        return binding!!.root
    }

    private fun setupViews() {
        binding!!.recycler.adapter = folderAdapter
        folderAdapter.setOnItemClickListener { _, _, position ->
            val item = folderAdapter.data[position]
            // Set on the main thread from the click, so the picker's folder observers update at
            // once.
            viewModel.currentFolder.value = item
            onBackPressed() // 选择了Bucket后，退出当前页面。
        }

        binding?.root?.setOnClickListener {
            onBackPressed()
        }

        // loadFolders returns a new LiveData on each call, so the list reflects whichever media
        // type is chosen when the view is created.
        viewModel.loadFolders().observe(viewLifecycleOwner) {
            folderAdapter.setList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base handling on every close path (folder tap, background tap, back),
        // keeping folderOpen in step with the overlay.
        viewModel.setFolderOpen(false)
    }
}
