/*
 * Implements a zero-argument function whose behavior is picked by the integer kind given at
 * construction, with target cast to whatever type that branch needs. Each call to invoke runs
 * exactly one branch. Some branches only cause side effects, such as invalidating nodes, toggling
 * or advancing state, resuming continuations or reporting errors, and return Unit or true. Others
 * build and return a value, such as a grouped map, a database helper, an input connection or a
 * shader. The only state kept is the two constructor fields, so one instance can be invoked
 * repeatedly and each call reads target again.
 */
package app.actions

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.activity.d_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.v0_2
import androidx.room.b0_2
import animation.AnimationClocks
import animation.ServiceLink
import animation.TimerHolder
import app.extras.BackendDependencies
import app.ui.BindingHolder
import app.ui.BindingNode
import callbacks.ErrorSink
import coroutines.CancellationErrors
import coroutines.JobScope
import database.DbCallback
import database.DbHolder
import database.SqliteOpenHelper
import db.sqlite.SqliteHelperFactory
import executors.ExecutorHolder
import focus.FocusCallback
import focus.FocusOps
import focus.FocusTarget
import foundation.CaseApi
import foundation.ModifierNodeWithMeasure
import frames.FrameSource
import geometry.packed.OffsetHolder
import gestures.ScrollNode
import graphics.BrushSource
import graphics.ShaderSource
import input.InputConnectionHolder
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import layout.CounterHolder
import material.DismissHolder
import material.DismissResult
import modifier.TreeNode
import navigation.NavigatorResult
import navigation.RouteResult
import node.DateValue
import node.NodeGroup
import node.NodeUtils
import physics.ServiceHolder
import platform.DataSource
import runtime.AppLifecycleState
import runtime.KeyedValue
import runtime.MapResult
import runtime.RecomposerState
import runtime.SnapshotHolder
import saveable.ValueHolder
import scatter.ScatterMap
import sizes.ColorValue
import spans.ShaderHolder
import text.TextChange
import text.TranslatorHolder
import vectors.ObjectVector
import vectors.VectorList
import webauthn.error.CredentialUnsupportedError

/**
 * A kind outside 0 to 28 falls to the last branch, which requires a TranslatorHolder. In every
 * branch that casts, a target of the wrong type throws ClassCastException.
 */
public class SwitchAction(public val target: Any?, public val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Stores brush as target and fixes kind at 16; size is not kept.
     */
    public constructor(brush: BrushSource, size: Long) : this(brush, 16)

    /**
     * Dispatches on kind. Side-effect branches return Unit or true, and the rest return the value
     * they build or look up.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Clears the pending request, then invalidates semantics, measurement and draw so
                // each phase sees the cleared field on its next pass; the branch returns true.
                val session = target as InputSession
                session.activeRequest = null
                NodeUtils.invalidateSemantics(session)
                NodeUtils.invalidateMeasurement(session)
                NodeUtils.invalidateDraw(session)
                return true
            }
            1 -> {
                return v0_2.h(target as h1_2)
            }
            2 -> {
                return b0_2.`_access$createNewStatement`(target as b0_2)
            }
            3 -> {
                // Flips the Boolean in toggleState, so false becomes true and true becomes false;
                // the stored value must be a Boolean or the cast throws.
                val state = (target as BindingHolder).toggleState
                val oldValue = state.getValue() as Boolean
                state.setValue(!oldValue)
                return Unit
            }
            4 -> {
                // Schedules only a redraw of the node; layout and semantics are not invalidated
                // here.
                NodeUtils.invalidateDraw(target as BindingNode)
                return Unit
            }
            5 -> {
                return (target as OffsetHolder).toPixels(125)
            }
            6 -> {
                // Resumes with Dismissed only while the continuation is still active, so a
                // cancelled or already resumed continuation is not resumed again; true is returned
                // in both cases.
                val cont = (target as DismissHolder).continuation
                if (cont.isActive()) {
                    val value = DismissResult.Dismissed
                    cont.resumeWith(value)
                }
                return true
            }
            7 -> {
                // Reports the unsupported-device error to the sink rather than throwing it, then
                // returns Unit.
                val error = CredentialUnsupportedError(
                    "Your device doesn't support credential manager",
                    "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION"
                )
                (target as ErrorSink).onError(error)
                return Unit
            }
            8 -> {
                // Advances the counter only when it still equals this holder's index. With index
                // 3, a counter at 3 becomes 4, while a counter at 4 stays 4, so repeated calls
                // move it at most one step past the index.
                val holder = target as CounterHolder
                val kVal = holder.index
                val h = holder.counter
                if (kVal == h.getIntValue()) {
                    h.setIntValue(h.getIntValue() + 1)
                }
                return Unit
            }
            9 -> {
                // Ignores target and returns a new NavigatorResult on each call.
                return NavigatorResult()
            }
            10 -> {
                // Target must be a String; it is passed as-is to the RouteResult.
                return RouteResult(target as String)
            }
            11 -> {
                val h = target as SnapshotHolder
                val original = h.items
                // The map is sized to the item count, since each item inserts at most one key.
                val result = ScatterMap<Any, Any>(original.size)

                // Group the entries by key; entries sharing a key are collected into a list.
                val size = original.size
                for (index in 0 until size) {
                    val pair = original[index]
                    val key = pair.key
                    val objectKey = pair.objectKey

                    // Items with an objectKey use a KeyedValue of both keys, so two items with the
                    // same key but different objectKeys land in separate groups.
                    val actualKey: Any = if (objectKey != null) {
                        KeyedValue(key, objectKey)
                    } else {
                        key
                    }

                    // A non-negative result is the slot of an existing key. A negative one means
                    // the key is absent, and its bitwise complement is the free slot written
                    // below.
                    val keyHash = result.findInsertIndex(actualKey)
                    val absent = keyHash < 0
                    val prev = if (absent) null else result.values[keyHash]

                    // The first item for a key is stored bare, the second turns it into a list of
                    // both, and later ones are appended. For example, three items with key A store
                    // item1, then [item1, item2], then [item1, item2, item3].
                    val listObj: Any = when {
                        prev != null -> {
                            if (prev is MutableList<*>) {
                                val list = prev as MutableList<Any?>
                                list.add(pair as Any?)
                                list
                            } else {
                                val newList = ArrayList<Any?>()
                                newList.add(prev)
                                newList.add(pair as Any?)
                                newList
                            }
                        }
                        else -> pair
                    }

                    // A new key is written into both keys and values at the complemented slot. An
                    // existing key only has its value replaced, which keeps the list already
                    // there.
                    if (absent) {
                        val insertionIndex = keyHash.inv()
                        result.keys[insertionIndex] = actualKey
                        result.values[insertionIndex] = listObj
                    } else {
                        result.values[keyHash] = listObj
                    }
                }
                // The grouped map is wrapped in a MapResult for return.
                return MapResult<Any, Any>(result)
            }
            12 -> {
                val rs = target as RecomposerState
                // Takes the frame awaiter and reads the state under stateLock so both come from
                // one consistent moment. Any state at or before ShuttingDown in the enum's order
                // throws a cancellation that carries closeCause.
                val continuation = synchronized(rs.stateLock) {
                    val awaiter = rs.takeFrameAwaiter()
                    val stateValue = rs.state.getValue() as AppLifecycleState
                    if (stateValue.compareTo(AppLifecycleState.ShuttingDown) <= 0) {
                        throw CancellationErrors.create("Recomposer shutdown; frame clock awaiter will never resume", rs.closeCause)
                    }
                    awaiter
                }
                // Resumed outside the lock.
                if (continuation != null) {
                    // A null awaiter means nothing was waiting; the branch still returns Unit.
                    val unitValue = Unit
                    continuation.resumeWith(unitValue)
                }
                return Unit
            }
            13 -> {
                // Looks up the input method service through the view's Context; view must be an
                // Android View or the cast throws.
                val bd = target as BackendDependencies
                return (bd.view as View)
                    .context
                    .getSystemService("input_method") as InputMethodManager
            }
            14 -> {
                val view = (target as InputConnectionHolder).view
                // Builds a new connection for the holder's view on each call, with fullEditor set
                // to false.
                return BaseInputConnection(view, false)
            }
            15 -> {
                // Creates a helper from the factory, using target as the Context.
                return SqliteHelperFactory.create(target as Context)
            }
            16 -> {
                return (target as ShaderSource).shader
            }
            17 -> {
                // Returns target unchanged, with no cast.
                return target
            }
            18 -> {
                // Derives the clocks from the coroutine context of the target's scope.
                return AnimationClocks.forContext(
                    (target as JobScope).coroutineContext
                )
            }
            19 -> {
                // Copies the animation's current play time into playTime, or 0 when no animation
                // is set; the stored value must be a Number and is converted to Long.
                val h = target as TimerHolder
                val timer = h.animation
                h.playTime = if (timer != null) (timer.playTimeState.getValue() as Number).toLong() else 0L
                return Unit
            }
            20 -> {
                // Returns the scope of the dependencies, cast to JobScope.
                return (target as BackendDependencies).scope as JobScope
            }
            21 -> {
                // Returns the frame source's current value at the time of the call.
                return (target as FrameSource).current()
            }
            22 -> {
                val h = target as ShaderHolder
                // Returns null when the packed size equals the fixed constant below or
                // ColorValue.isEmpty reports it empty. Otherwise the brush creates a shader for
                // that packed size. sizeState is read again on each use, so all three reads must
                // yield a ColorValue.
                val colorState = h.sizeState
                val colorValue = colorState.getValue()

                return if ((colorValue as ColorValue).packedValue == 9205357640488583168L ||
                    ColorValue.isEmpty((colorState.getValue() as ColorValue).packedValue)
                ) {
                    null
                } else {
                    val shaderWrapper = h.brush
                    val size = (colorState.getValue() as ColorValue).packedValue
                    val shader = shaderWrapper.createShader(size)
                    shader
                }
            }
            23 -> {
                val caseApi = target as CaseApi
                // Runs the click callback and returns true once it finishes; an exception from the
                // callback propagates.
                val onCaseClick = caseApi.onClick
                onCaseClick.invoke()
                return true
            }
            24 -> {
                // Finds the first focus target reachable from the owner. If it can take focus,
                // focus is requested on it; if not, FocusOps.search runs inside it. The owner
                // node's delegate chain is checked first and the children only if that yields
                // nothing. found stays false when no target is reached or requestFocus returns
                // null.
                val owner: TreeNode = target as ModifierNodeWithMeasure
                val callback = FocusCallback.INSTANCE
                var current: TreeNode? = owner.node
                // Stack of delegates still to visit when a node has more than one delegate with
                // the 0x400 bit set.
                var pending: ObjectVector? = null
                var found = false
                // Look for a focus target in the node's own delegate chain first,
                // then fall back to searching its children.
                while (true) {
                    // The delegate walk has run out, so the search moves to the owner's children;
                    // this part runs once and always ends the outer loop.
                    if (current == null) {
                        val root = owner.node
                        // The owner node must be attached before its children are visited.
                        if (!root.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Stack of branches; taking the last entry each time makes the search
                        // depth-first.
                        val branches = ObjectVector(arrayOfNulls<TreeNode>(16))
                        val firstChild = root.child
                        // Without a direct child, NodeUtils.addChildren fills the stack from the
                        // root; otherwise that child is the single starting branch.
                        if (firstChild == null) {
                            NodeUtils.addChildren(branches, root)
                        } else {
                            branches.add(firstChild)
                        }
                        search@ while (branches.isNotEmpty()) {
                            val top = branches.removeAt(branches.size - 1) as TreeNode
                            // A branch whose aggregate child kinds lack the 0x400 bit holds no
                            // match in its chain, so only its children are pushed.
                            if ((top.aggregateChildKindSet and 0x400) == 0) {
                                NodeUtils.addChildren(branches, top)
                                continue
                            }
                            var branch: TreeNode? = top
                            // Walks down the child chain to the first node carrying the 0x400 bit;
                            // only that node and its delegates are examined before moving to the
                            // next stack entry.
                            while (branch != null) {
                                if ((branch.kindSet and 0x400) != 0) {
                                    var nested: ObjectVector? = null
                                    var node: TreeNode? = branch
                                    while (node != null) {
                                        // The first FocusTarget reached ends the whole search,
                                        // whether or not focus is granted.
                                        if (node is FocusTarget) {
                                            if (node.properties().canFocus) {
                                                val requested = FocusOps.requestFocus(node)
                                                if (requested != null) {
                                                    found = requested
                                                }
                                                break@search
                                            }
                                            found = FocusOps.search(node, 7, callback)
                                            break@search
                                        }
                                        if ((node.kindSet and 0x400) != 0 && node is NodeGroup) {
                                            // Expands delegates as in the outer walk: a single
                                            // delegate with the bit replaces node, and further
                                            // ones are pushed onto nested.
                                            var delegate = node.delegate
                                            var delegateCount = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    delegateCount++
                                                    if (delegateCount == 1) {
                                                        node = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = ObjectVector(arrayOfNulls<TreeNode>(16))
                                                        }
                                                        if (node != null) {
                                                            nested.add(node)
                                                            node = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one matching delegate, the loop runs
                                            // again on it without touching the stack.
                                            if (delegateCount == 1) {
                                                continue
                                            }
                                        }
                                        // Takes the next node from nested; this chain ends once
                                        // the result is null.
                                        node = NodeUtils.pop(nested)
                                    }
                                    // Only the first chain node with the bit is expanded; the walk
                                    // then returns to the branch stack.
                                    break
                                }
                                branch = branch.child
                            }
                        }
                        // After the child search, the outer loop always stops.
                        break
                    }
                    val node: TreeNode = current
                    // A node that is not a FocusTarget is expanded into its delegates carrying the
                    // 0x400 bit. One such delegate becomes current directly; with two, both go
                    // onto pending and current is cleared.
                    if (node !is FocusTarget) {
                        var count = 0
                        if ((node.kindSet and 0x400) != 0 && node is NodeGroup) {
                            var delegate = node.delegate
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = ObjectVector(arrayOfNulls<TreeNode>(16))
                                        }
                                        if (current != null) {
                                            pending.add(current)
                                            current = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Continues with the most recently pushed pending node; when this yields
                        // null, the next pass starts the child search.
                        current = NodeUtils.pop(pending)
                        continue
                    }
                    // A target that cannot take focus is searched inside with FocusOps.search and
                    // the shared callback.
                    if (!node.properties().canFocus) {
                        found = FocusOps.search(node, 7, callback)
                        break
                    }
                    // A null from requestFocus ends the search with found still false.
                    val requested = FocusOps.requestFocus(node) ?: break
                    found = requested
                    break
                }
                return found
            }
            25 -> {
                val executor = target as ExecutorHolder
                val executorService = executor.executor()
                // Wraps the holder in a d_2 task with value 8 and submits it to the holder's
                // executor.
                executorService.execute(d_2(executor, 8))
                return Unit
            }
            26 -> {
                val holder = target as DbHolder
                val configuration = holder.context
                val name = holder.name
                // A new DbCallback with its database field cleared is passed to the helper
                // together with the holder's own callback.
                val callback = DbCallback()
                callback.database = null
                val helper: SQLiteOpenHelper = SqliteOpenHelper(
                    configuration,
                    name,
                    callback,
                    holder.callback
                )
                // Write-ahead logging follows the holder's writeAheadLogging setting before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(holder.writeAheadLogging)
                return helper
            }
            27 -> {
                val holder = target as ScrollNode
                // Reads the current value for DataSource.densityLocal at this node and wraps it in
                // a ServiceHolder and a ServiceLink. That link is stored as the fling's decay,
                // replacing any previous one.
                val scrollableState = NodeUtils.currentValueOf(
                    holder,
                    DataSource.densityLocal
                ) as OffsetHolder
                val link = holder.fling
                val service = ServiceHolder(scrollableState)
                link.decay = ServiceLink(service)
                return Unit
            }
            28 -> {
                val holder = target as ValueHolder
                // Saves through the holder's saver; a null value throws IllegalArgumentException
                // instead of being saved.
                val task = holder.saver
                val element = holder.value
                if (element != null) {
                    return task.save(holder, element)
                } else {
                    throw IllegalArgumentException(
                        "Value should be initialized"
                    )
                }
            }
            else -> {
                // Compares the child count stored in the state with the size of the root's current
                // child list. For example, a stored 3 and a current 4 mark every TextChange in
                // nodes for forced recomposition and request a remeasure unless one is already
                // pending on the root. Equal counts leave everything unchanged.
                val h = (target as TranslatorHolder).state()
                val layoutCache = h.root
                val lm = layoutCache.childList() as VectorList
                val canvas = lm.vector.size
                if (h.childCount != canvas) {
                    val textChangesMap = h.nodes
                    for (entry in textChangesMap.entries) {
                        val textChange = entry.value as TextChange
                        textChange.forceRecompose = true
                    }
                    if (!layoutCache.layoutDelegate.measurePending)
                        DateValue.requestRemeasure(layoutCache, false, 7)
                }
                return Unit
            }
        }
    }
}
