package app.tree

/**
 * A tree node that carries an on/off flag, which starts enabled.
 */
abstract class ToggleNode(): TreeNode() {

    var enabled = true

}
