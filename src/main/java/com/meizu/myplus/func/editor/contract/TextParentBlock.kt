/*
 * Declares an empty marker interface that adds no members.
 */
package com.meizu.myplus.func.editor.contract

 interface TextParentBlock
