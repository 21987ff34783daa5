/*
 * Bundles many small, unrelated callbacks into one zero-argument function object, choosing which
 * one to run by an integer opcode fixed at construction. The two stored values, target and
 * argument, have no type of their own: each branch of invoke casts them to what that opcode
 * expects, does its work and returns either Unit or a computed value such as an offset, a flag, a
 * rectangle or a regex match. Nothing is checked when the object is built, so a target or argument
 * of the wrong type only fails later, with a ClassCastException, when invoke runs. The secondary
 * constructors fix the opcode for two common shapes of call.
 */
package app.dispatch

import android.util.Log
import android.view.KeyEvent
import app.anchor.PendingOwner
import app.collection.ScatterMap
import app.collection.Vector
import app.events.Event
import app.events.ListenerSet
import app.channel.Receiver
import app.field.Handle
import app.field.Owner
import app.focus.FocusDirection
import app.focus.FocusMover
import app.focus.ResultHolder
import app.geometry.Bounds
import app.geometry.Offset
import app.input.FieldValue
import app.input.ImeRequest
import app.input.Index
import app.layout.LayoutLocals
import app.material.AnchorState
import app.material.HolderState
import app.material.ItemFilter
import app.material.ItemState
import app.material.SheetState
import app.math.offsetOf
import app.modifier.LocalConsumerNode
import app.modifier.ModifierNode
import app.node.DelegatingNode
import app.node.LayoutHolder
import app.node.LayoutNode
import app.node.LayoutPlacement
import app.node.NodeCoordinator
import app.node.PlacementData
import app.node.PlacementWrapper
import app.node.SemanticsModifier
import app.node.TailNode
import app.node.ValueHolder
import app.node.currentValueOf
import app.node.pop
import app.node.requireOwner
import app.platform.AccessibilityBridge
import app.platform.BoundsState
import app.platform.KeyboardHandle
import app.platform.NodeBounds
import app.platform.ViewHelper
import app.runtime.Composition
import app.runtime.MutableState
import app.semantics.SemanticsConfig
import app.settings.SettingsStore
import app.shapes.rectOf
import app.unit.IntSize
import app.util.removeWhere
import app.util.toSize
import app.voice.CountedItem
import app.voice.ItemFailure
import credentials.CredentialCallback
import credentials.GetCredentialResponse
import credentials.play.CallbackDispatcher
import credentials.play.ForwardRunnable
import draw.node.CachedDrawNode
import draw.node.DrawCache
import java.util.concurrent.Executor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opcode picks the branch in invoke. Any value from 0 to 25 has its own branch, and every
 * other value, negative ones included, falls to the else branch.
 */
class SwitchLambda(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds opcode 9. The holder's element is read when invoke runs, not here, so a value
     * assigned to the holder after construction is the one passed to the callback.
     */
    constructor(callback: Function1<*, *>, holder: Ref.ObjectRef<*>) : this(9, callback, holder)

    /**
     * Builds opcode 4. The Boolean is not stored; it only gives this constructor a signature
     * distinct from the others.
     */
    constructor(listeners: ListenerSet, event: Event, unusedFlag: Boolean) : this(4, listeners, event)

    override fun invoke(): Any? {
        // Each branch assigns result exactly once. Branches that exist only for their side effect
        // yield Unit.
        val result: Any?
        when (opcode) {
            // Works out where the magnifier should be centred while a selection handle is dragged.
            // It returns the unspecified offset when there is no drag position, no laid-out text,
            // empty text, no handle being dragged or no layout.
            0 -> {
                val manager = target as DrawState
                val magnifierSize = ((argument as MutableState<*>).value as IntSize).packedValue
                // both coordinates NaN: no position
                val unspecified = Offset(9205357640488583168L)
                result = run center@{
                    val dragPosition = manager.dragPosition() ?: return@center unspecified
                    val layoutText = manager.owner?.delegate?.layoutText
                    if (layoutText == null || layoutText.text.length == 0) {
                        return@center unspecified
                    }
                    // The cursor handle and the start handle both follow selection.start, and the
                    // end handle follows selection.end.
                    val rawOffset = when (manager.draggingHandle.value as Handle?) {
                        null -> return@center unspecified
                        Handle.Cursor, Handle.SelectionStart -> manager.fieldValue().selection.start
                        Handle.SelectionEnd -> manager.fieldValue().selection.end
                    }
                    val layout = manager.owner?.layout() ?: return@center unspecified
                    val text = manager.owner?.delegate?.layoutText ?: return@center unspecified
                    // Maps the offset from the original text into the transformed text, then
                    // clamps it to the text bounds. With 10 characters, a mapped offset of 12
                    // becomes 10.
                    val offset = manager.offsetMapping.toTransformed(rawOffset).coerceIn(0, text.text.length)
                    val dragX = layout.toLayoutPosition(dragPosition).x
                    val textLayout = layout.result
                    val line = textLayout.lineForOffset(offset)
                    val paragraphs = textLayout.paragraphs
                    val lineLeft = textLayout.lineLeft(line)
                    val lineRight = textLayout.lineRight(line)
                    // Taking min and max keeps the clamp valid whichever line edge is larger. With
                    // edges at 20 and 200 and a drag at 260, centerX is 200. If the high 32 bits
                    // of the packed size hold 100, the limit is 50, and the 60-pixel gap hides the
                    // magnifier. A packed size of 0 skips this distance check.
                    val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                    // too far from the line for the magnifier: hide it
                    if (magnifierSize != 0L && abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                        return@center unspecified
                    }
                    val lineTop = paragraphs.lineTop(line)
                    // The y value is the vertical middle of the line. A top of 40 and a bottom of
                    // 60 give 50.
                    offsetOf(centerX, (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop)
                }
            }
            1 -> {
                val sheetState = target as SheetState
                // The partial expand is launched only when the confirm callback accepts the new
                // value, and it runs asynchronously in the given scope. This branch returns true
                // either way.
                if (sheetState.dragState.confirmValueChange.invoke(AnchorState.PartiallyExpanded) as Boolean) {
                    (argument as CoroutineScope).launch { sheetState.partialExpand() }
                }
                result = true
            }
            2 -> {
                val item = target as ItemState
                val holder = argument as HolderState
                // Removal and invalidation happen only when the item is not the holder's current
                // one. The scope is invalidated only if it exists and has an owner.
                if (item != holder.current) {
                    removeWhere(holder.items, ItemFilter(item, 1))
                    val scope = holder.scope
                    if (scope != null) {
                        val owner = scope.owner
                        if (owner != null) {
                            owner.invalidate(scope, null)
                        }
                    }
                }
                result = Unit
            }
            3 -> {
                val state = target as PendingOwner
                val dragScope = state.dragScope
                // A NaN position means the anchors have no position for this value. The offset and
                // velocity are then left alone, but the current value is still set below.
                val position = state.anchors().positionOf(argument)
                if (!position.isNaN()) {
                    val owner = dragScope.state
                    owner.offset.set(position)
                    // Zeroing the velocity and clearing the drag target make the snap final
                    // instead of continuing an old fling.
                    owner.velocity.set(0.0f)
                    state.setDragTarget(null)
                }
                state.setCurrentValue(argument)
                result = Unit
            }
            4 -> {
                (target as ListenerSet).notify(argument as Event)
                result = Unit
            }
            // Calls onWrite on the composition for every element held in the map's occupied slots.
            // The slot index is the word index times eight plus the byte position within the word.
            5 -> {
                val set = target as ScatterMap
                val composition = argument as Composition
                val elements = set.elements
                val metadata = set.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // each metadata word covers eight slots; skip words without a full slot
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For i below lastIndex, (i - lastIndex).inv() is non-negative, so the
                            // shift gives 0 and count is 8. At i == lastIndex the inverse is -1,
                            // the shift gives 1 and count is 7, which also ends the scan through
                            // the break below.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks a full slot. Shifting by 8 then moves
                                // the next slot's byte into place.
                                if ((slot and 0xffL) < 128L) {
                                    composition.onWrite(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                result = Unit
            }
            6 -> {
                (target as SettingsStore).apply(argument as Event, false)
                result = Unit
            }
            7 -> {
                Log.i("PlayServicesImpl", "During clear credential, signed out successfully!")
                // Logs success, then hands the callback to the executor inside a CallbackRunnable.
                // The result is whatever execute returns.
                result = (target as Executor).execute(
                    CallbackRunnable(argument as CredentialCallback, 7)
                )
            }
            8 -> {
                (target as Receiver<Any?>).accept(argument)
                result = Unit
            }
            9 -> {
                (target as (Any?) -> Any?).invoke((argument as Ref.ObjectRef<*>).element)
                result = Unit
            }
            10 -> {
                // Searches from index 0 and returns the first match, or null when there is none.
                result = (target as Regex).find(argument as CharSequence, 0)
            }
            11 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    currentValueOf(argument as LocalConsumerNode, LayoutLocals.key)
                result = Unit
            }
            12 -> {
                // Branches 12 to 15 all post a runnable to the dispatcher's own executor. Each
                // wraps the argument with a different code, so the work is done on that executor
                // instead of the calling thread.
                result = with(target as CallbackDispatcher) {
                    executor().execute(DispatchRunnable(3, this, argument as GetCredentialResponse))
                }
            }
            13 -> {
                result = with(target as CallbackDispatcher) {
                    executor().execute(DispatchRunnable(4, this, argument as Ref.ObjectRef<*>))
                }
            }
            14 -> {
                result = with(target as CallbackDispatcher) {
                    executor().execute(
                        ForwardRunnable(this, argument as CountedItem, 1)
                    )
                }
            }
            15 -> {
                result = with(target as CallbackDispatcher) {
                    executor().execute(DispatchRunnable(5, this, argument as ItemFailure))
                }
            }
            // Collects semantics into the configuration held by the reference. The check on the
            // head's child kind set skips the whole walk when no node in the chain carries bit 8.
            16 -> {
                val chain = (target as LayoutNode).nodes
                val config = argument as Ref.ObjectRef<Any?>
                if (((chain.head as ModifierNode).childKindSet and 8) != 0) {
                    // walk from tail to head, applying every semantics node and its semantics delegates
                    var node: ModifierNode? = chain.tail as TailNode
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: Vector? = null
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    // A clearing node swaps in a new configuration. Everything
                                    // applied before it, from nodes nearer the tail, is therefore
                                    // dropped from the reference, and nodes nearer the head add to
                                    // the new one.
                                    if (current.clearsDescendants()) {
                                        val fresh = SemanticsConfig()
                                        config.element = fresh
                                        fresh.isClearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (config.element as SemanticsConfig).isMerging = true
                                    }
                                    current.applySemantics(config.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    // If exactly one delegate carries bit 8, the walk simply
                                    // continues into it without using the stack. With two or more,
                                    // the current node and each further delegate are pushed onto a
                                    // stack with initial capacity 16, created only when first
                                    // needed.
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = Vector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Nodes are not semantics modifiers and lack a single matching
                                // delegate, so the next node to visit comes from the stack.
                                current = pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                result = Unit
            }
            17 -> {
                val holder = target as LayoutHolder
                val lookahead = holder.coordinator().lookahead
                // Uses the lookahead coordinator's placement scope when there is one, otherwise
                // the owner's.
                val scope = lookahead?.placementScope
                    ?: (requireOwner(holder.layoutNode) as ViewHelper).placementScope
                val placement = argument as LayoutPlacement
                val layerBlock = placement.layerBlock
                // Both branches place the coordinator at the placement position plus its apparent
                // offset with the given z index. They differ only in whether a layer block is
                // passed.
                if (layerBlock == null) {
                    val placeable = holder.coordinator()
                    val position = placement.position
                    val zIndex = placement.zIndex
                    scope.prepare(placeable)
                    placeable.placeAt(position + placeable.apparentOffset, zIndex, null)
                } else {
                    val placeable = holder.coordinator()
                    val position = placement.position
                    val zIndex = placement.zIndex
                    scope.prepare(placeable)
                    placeable.placeAt(position + placeable.apparentOffset, zIndex, layerBlock)
                }
                result = Unit
            }
            18 -> {
                val handler = (target as ValueHolder).state.handler()
                // Placement data reaches the handler only when one is set. Otherwise this branch
                // does nothing.
                if (handler != null) {
                    handler.invoke(PlacementWrapper(argument as PlacementData))
                }
                result = Unit
            }
            19 -> {
                val bounds = target as Bounds?
                result = if (bounds == null) {
                    var coordinator: NodeCoordinator? = argument as NodeCoordinator
                    if (!coordinator!!.tailNode().isAttached) {
                        coordinator = null
                    }
                    coordinator?.let { rectOf(Offset(0L), toSize(it.measuredSize)) }
                } else {
                    bounds
                }
            }
            20 -> {
                // Returns whatever the helper's key dispatch returns.
                result = (target as ViewHelper).dispatchKey(argument as KeyEvent)
            }
            21 -> {
                val bridge = argument as AccessibilityBridge
                val observation = target as BoundsState
                val horizontal = observation.horizontal
                val vertical = observation.vertical
                val oldX = observation.oldX
                val oldY = observation.oldY
                // The delta is the current scroll value minus the last one recorded. A recorded 10
                // and a current 25 give 15. When the value source or the old value is missing, the
                // delta is 0.
                val deltaX = if (horizontal != null && oldX != null)
                    ((horizontal.value as Function0<*>).invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null)
                    ((vertical.value as Function0<*>).invoke() as Number).toFloat() - oldY else 0.0f
                // Screen bounds, invalidation and subtree notification are updated only when
                // something actually moved.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val virtualId = bridge.toVirtualId(observation.id)
                    val focused = bridge.currentNodes().get(bridge.focusedId) as NodeBounds?
                    if (focused != null) {
                        try {
                            val info = bridge.focusedInfo
                            if (info != null) {
                                val rect = bridge.boundsInScreen(focused)
                                info.info.setBoundsInScreen(rect)
                            }
                        } catch (_: IllegalStateException) {
                        }
                    }
                    bridge.view.invalidate()
                    val scrolled = bridge.currentNodes().get(virtualId) as NodeBounds?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.node
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.layoutNode
                            // The pending scroll sources are recorded under the virtual id only
                            // when the scrolled node has both a semantics node and a layout node.
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    bridge.pendingHorizontal.set(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.pendingVertical.set(virtualId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The old values are refreshed even when nothing moved. On the first call, while
                // they are still null, this records a baseline without notifying anyone.
                if (horizontal != null) {
                    observation.oldX = (horizontal.value as Function0<*>).invoke() as Float
                }
                if (vertical != null) {
                    observation.oldY = (vertical.value as Function0<*>).invoke() as Float
                }
                result = Unit
            }
            22 -> {
                val value = target as FieldValue
                val state = argument as MutableState<Any?>
                // The state is written only when the selection or composition range changes. A
                // value that differs only in its text is not written.
                if (value.selection != (state.value as FieldValue).selection ||
                    value.composition != (state.value as FieldValue).composition
                ) {
                    state.value = value
                }
                result = Unit
            }
            23 -> {
                val onChange = (target as Owner).onChange
                val action = (argument as ImeRequest).imeAction
                // Forwards the requested IME action, wrapped in an Index, and reports the request
                // as handled.
                onChange.invoke(Index(action))
                result = true
            }
            24 -> {
                val owner = target as Owner
                val focus = argument as FocusMover
                // Without focus, focus moves to the next element. With focus, the keyboard is
                // hidden if one is present. The branch returns true in both cases.
                if (!owner.hasFocus()) {
                    focus.moveFocus(FocusDirection.Next)
                } else {
                    val keyboard = owner.keyboard
                    if (keyboard != null) {
                        (keyboard as KeyboardHandle).hide()
                    }
                }
                result = true
            }
            25 -> {
                (target as CachedDrawNode).onDraw.invoke(argument as DrawCache)
                result = Unit
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as ResultHolder).get()
                result = Unit
            }
        }
        return result
    }
}
