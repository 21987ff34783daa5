/*
 * Routes drag-and-drop events down a tree of DragDropNode instances, keeping at most one active
 * child per node and forwarding each event to it. onMoved picks the active child from the event's
 * x and y coordinates, and sends enter, move and exit calls to children as the pointer crosses
 * them. onExited and A0 clear that choice. A child receives calls only through its parent, so each
 * level repeats the same logic recursively.
 */
package app.ui.dragdrop

import android.view.DragEvent
import m8.e_2
import r6.b0_2
import t1.f_2
import t1.m_2
import t1.p1_2
import u0.p_2

internal class DragDropNode :
    p_2(),
    p1_2,
    m_2 {

    /**
     * Child currently under the pointer; set only by onMoved and cleared by A0 and onExited.
     */
    private var activeChild: DragDropNode? = null

    override fun A0() {
        activeChild = null
    }

    /**
     * Delegates down the chain of active children and returns false at the first node that has
     * none.
     */
    fun onChildDragStarted(event: DragAndDropEvent): Boolean {
        val activeChild = activeChild
        if (activeChild == null) return false
        return activeChild.onChildDragStarted(event)
    }

    fun onEntered(event: DragAndDropEvent) {
        val activeChild = activeChild
        if (activeChild != null) {
            activeChild.onEntered(event)
        }
    }

    fun onExited(event: DragAndDropEvent) {
        val activeChild = activeChild
        if (activeChild != null) {
            activeChild.onExited(event)
        }
        // Cleared so that the next onMoved treats whichever child it finds as newly entered.
        this.activeChild = null
    }

    /**
     * Keeps the current child while b0_2.x accepts it for the event's x and y. Otherwise it visits
     * children via f_2.z and records a DragDropNode that passes the same check, returning false
     * from the visitor once one does. For example, moving from child A onto child B enters and
     * moves B, then exits A, and leaves B active.
     */
    fun onMoved(event: DragAndDropEvent) {
        val activeChild = activeChild
        val newChild: DragDropNode? =
            if (activeChild != null &&
                (event.dragEvent as DragEvent).let { b0_2.x(activeChild, e_2.d(it.x, it.y)) }
            ) {
                activeChild
            } else {
                var foundChild: p1_2? = null
                f_2.z(this) { child ->
                    val dragEvent = event.dragEvent as DragEvent
                    if (child is DragDropNode && b0_2.x(child, e_2.d(dragEvent.x, dragEvent.y))) {
                        foundChild = child
                        return@z false
                    }
                    true
                }
                foundChild as DragDropNode?
            }

        // enter and maybe exit, or exit
        if (newChild != null && activeChild == null) {
            newChild.onEntered(event)
            newChild.onMoved(event)
        } else if (newChild == null && activeChild != null) {
            activeChild.onExited(event)
        } else if (newChild != activeChild) {
            // both non null
            newChild?.onEntered(event)
            newChild?.onMoved(event)
            activeChild?.onExited(event)
        } else {
            // same child, if any
            newChild?.onMoved(event)
        }

        this.activeChild = newChild
    }

    fun onDragEnd(event: DragAndDropEvent) {
        val activeChild = activeChild
        if (activeChild != null) {
            activeChild.onDragEnd(event)
        }
    }

    // Traversal key shared by all drag-and-drop nodes
    override fun n(): Any = DragDropTraverseKey
}
