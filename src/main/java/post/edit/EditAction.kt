package post.edit

/**
 * Encapsulates the changes that will be rendered on the interface.
 *
 * @see ItemsLoaded
 * @see ItemInserted
 * @see ItemRemoved
 * @see ItemChanged
 * @see ItemAppended
 */
sealed interface EditAction {

    /**
     * Replaces the whole chip list.
     */
    class ItemsLoaded(val items: List<EditChip>) : EditAction

    class ItemInserted(val index: Int, val item: EditChip) : EditAction

    /**
     * Index refers to the list state before removal.
     */
    class ItemRemoved(val index: Int) : EditAction

    class ItemChanged(val index: Int, val item: EditChip) : EditAction

    /**
     * The item may be null, so handlers must accept an append with nothing to add.
     */
    class ItemAppended(val item: EditChip?) : EditAction
}
