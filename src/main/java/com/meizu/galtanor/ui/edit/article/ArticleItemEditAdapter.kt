/*
 * A multi-type adapter for the article editor list. It registers providers for divider, image,
 * video, text and product blocks, all sharing one RichEditorListener and each given true as its
 * second argument. Which provider handles an item depends on the view type of its wrapper.
 */
package com.meizu.galtanor.ui.edit.article

import app.article.adapter.ArticleDividerAdapter
import app.article.adapter.ArticleImageAdapter
import app.article.adapter.ProductItemAdapter
import app.article.adapter.TextItemAdapter
import app.article.adapter.VideoItemAdapter
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import app.article.editor.RichEditorListener

class ArticleItemEditAdapter(
    callback: RichEditorListener
) : ViewDataWrapperMultiAdapter() {

    init {
        addItemProvider(ArticleDividerAdapter(callback, true))
        addItemProvider(ArticleImageAdapter(callback, true))
        addItemProvider(VideoItemAdapter(callback, true))
        addItemProvider(TextItemAdapter(callback, true, null))
        addItemProvider(ProductItemAdapter(callback, true))
    }
}
