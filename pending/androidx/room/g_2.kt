/*
 * Packs many small single-argument callbacks into one Function1: the integer a picks the branch,
 * and b and c carry the values that branch captured, cast back to the types it expects. Branches
 * cover cancellation cleanup, text selection and context-menu setup, layer placement and drawing,
 * semantics setup, font resolution and caching, navigation options, waiter and continuation
 * removal, shutdown bookkeeping, lifecycle observer swapping, size-transform animation specs and
 * list-index dispatch. Branch 11 creates a branch-10 instance, so those two form one draw path.
 * Most branches return Unit; the others return a draw result, a typeface result, a handle, an
 * animation spec or a lambda's output.
 */
package androidx.room

import android.graphics.Typeface
import android.os.CancellationSignal
import androidx.fragment.app.v0_2
import androidx.lifecycle.LifecycleOwner
import animation.SizeTransform
import animation.SizeTransformHolder
import animation.ZIndexHolder
import app.dispatch.SelectionAdjustment
import app.dispatch.StandardBadgeLambda
import app.dispatch.TextInputState
import app.extras.BackendDependencies
import app.ui.ActionInvoker
import app.ui.ColorSource
import app.ui.IndicatorDefaults
import app.ui.LabelScaling
import app.ui.LabelState
import app.ui.OutlineDefaults
import app.ui.screens.ConfigLambda
import app.ui.screens.OffsetPacking
import app.voice2.CustomerPresentationProfile
import app.voice2.TransitionHolder
import app.voice3.ActionLambda
import cache.LruStore
import callbacks.Action
import collection.ValueSink
import colorspace.ColorDefaults
import colorspace.ColorUtils
import colorspace.LayerHolder
import colorspace.LayerModifier
import colorspace.LayerScope
import colorspace.OutlineShape
import colorspace.ShapeOutline
import draw.node.DrawCache
import drawing.FillStyle
import drawing.PaintScope
import drawing.StrokeStyle
import errors.ThrowableUtils
import fieldinput.PasswordMask
import fonts.DefaultFamily
import fonts.FontRequest
import fonts.FontResolver
import fonts.GenericFamily
import fonts.TypefaceResult
import geometry.PackedSize
import geometry.packed.DpValue
import geometry.packed.OffsetMath
import geometry.packed.PackedIntSize
import geometry.packed.WritingDirection
import input.PointerChange
import jobs.CallJobRef
import layout.DrawBlock
import layout.LayoutPiece
import layout.PlacingScope
import lazyutil.LazyFactory
import menu.ContextMenuScope
import menu.MenuState
import modules.ApplicationModuleProvider
import motion.AnimatedFloat
import motion.FiniteSpec
import motion.NavigationAnimationSpec
import motion.StateTransition
import navhost.DisposeHandle
import navhost.EffectHandle
import navhost.EntryNavigator
import navigation.BackStackItem
import navigation.Destination
import navigation.DestinationGroup
import navigation.NavOptionsSpec
import navigation.NavSteps
import navigation.NavigatorController
import navigation.PopUpSpec
import platform.AndroidClipboard
import render.ConferenceCall
import runtime.AppLifecycleState
import runtime.Awaiter
import runtime.AwaiterRegistry
import runtime.DisposableScope
import runtime.ObservedSet
import runtime.StateLoop
import runtime.ValueState
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.PropertyKeys
import semantics.PropertyReceiver
import semantics.PropertySetters
import sequences.SequenceOps
import textmenu.MenuItemId
import textrange.TextRanges
import tokens.SizeTokens
import transition.PaddingSpec
import transition.SegmentPair
import transition.UserSituationProfile
import java.util.concurrent.CancellationException

/**
 * a is fixed at construction and chooses the branch of invoke, and any value not matched by 0 to
 * 28 falls to the last branch. b and c are stored untyped, so they must match what that branch
 * casts them to.
 */
class g_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : kotlin.jvm.internal.m_2<Any?>(1), Function1<Any?, Any?> {

    /**
     * Dispatches on a alone. input, b and c are cast only inside the chosen branch, so a
     * mismatched type fails with ClassCastException when invoked, not when the instance is built.
     */
    override fun invoke(input: Any?): Any? {
        when (a) {
            // Cancellation handler: the cause is ignored, the CancellationSignal is cancelled, and
            // then the job reference is cancelled with a null cause.
            0 -> {
                val cause = input as Throwable?
                (b as CancellationSignal).cancel()
                (c as CallJobRef).cancel(null)
                return Unit
            }
            1 -> {
                val change = input as PointerChange
                val provider = b as ApplicationModuleProvider
                val position = change.position
                val adjustment = c as SelectionAdjustment
                val state = provider.target as TextInputState
                // Selection moves only when the field has focus, its text is non-empty and a
                // layout exists. Otherwise the pointer change is left unconsumed.
                if (state.hasFocus() && state.currentValue().content.text.length != 0 && state.layoutHolder?.currentLayout() != null) {
                    provider.updateSelection(state.currentValue(), position, false, adjustment)
                    change.consume()
                }
                return Unit
            }
            // Adds four context-menu items in a fixed order, each enabled by its own rule. Each is
            // bound to a StandardBadgeLambda sharing the same menu state and field state, and the
            // lambdas differ only by their last argument, 0 to 3.
            2 -> {
                val menu = input as ContextMenuScope
                val state = b as TextInputState
                val editable = state.editableState
                val masked = state.transformation is PasswordMask
                val collapsed = TextRanges.isCollapsed(state.currentValue().selection)
                val menuState = c as MenuState
                // The first item needs a non-empty selection, an editable field and no
                // PasswordMask transformation. The second item drops only the editable
                // requirement.
                val firstEnabled = !collapsed && (editable.value as Boolean) && !masked
                ContextMenuScope.addItem(menu, MenuItemId(1), firstEnabled, StandardBadgeLambda(menuState, state, 0))
                val secondEnabled = !collapsed && !masked
                ContextMenuScope.addItem(menu, MenuItemId(2), secondEnabled, StandardBadgeLambda(menuState, state, 1))
                // The third item is enabled only when the field is editable, a clipboard exists
                // and its primary clip description reports a text MIME type. A null description
                // counts as no text.
                val hasTextClip = if (editable.value as Boolean) {
                    val clipboard = state.clipboard
                    if (clipboard != null) {
                        val primaryClipDescription = (clipboard as AndroidClipboard).manager.primaryClipDescription
                        primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                ContextMenuScope.addItem(menu, MenuItemId(3), hasTextClip, StandardBadgeLambda(menuState, state, 2))
                // The fourth item stays enabled while nothing is selected, or unless the selection
                // already ends at the last character of the text.
                val notAllSelected = (collapsed && state.currentValue().content.text.length != 0) || TextRanges.end(state.currentValue().selection) != state.currentValue().content.text.length
                ContextMenuScope.addItem(menu, MenuItemId(4), notAllSelected, StandardBadgeLambda(menuState, state, 3))
                return Unit
            }
            3 -> {
                // Places the piece at offset 0,0 with the holder's layer block. Branch 4 does the
                // same with a LayerModifier's block.
                PlacingScope.placeWithLayer(input as PlacingScope, b as LayoutPiece, 0, 0, (c as LayerHolder).layerBlock, 4)
                return Unit
            }
            4 -> {
                PlacingScope.placeWithLayer(input as PlacingScope, b as LayoutPiece, 0, 0, (c as LayerModifier).layerBlock, 4)
                return Unit
            }
            5 -> {
                val layer = input as LayerScope
                val progress = (b as LabelState).transition.progress.floatValue()
                val height = PackedSize.height(layer.size)
                // Skipped when the progress or height is NaN or the height is zero, since the
                // origin divides by the height. Example: progress 10 and height 40 give a vertical
                // origin of (10 + 40) / 40 = 1.25, with a horizontal origin of 0.5.
                if (!progress.isNaN() && !height.isNaN() && height != 0.0f) {
                    val floatValue = ((c as AnimatedFloat).current() as Number).toFloat()
                    layer.setScaleX(LabelScaling.scaleX(layer, floatValue))
                    layer.setScaleY(LabelScaling.scaleY(layer, floatValue))
                    layer.setTransformOrigin(ColorUtils.transformOrigin(0.5f, (progress + height) / height))
                }
                return Unit
            }
            6 -> {
                // Semantics setup: sets the order key to 1.0 and the label to b. It then installs
                // c, wrapped in an ActionInvoker, as the primary action through a LabeledAction
                // whose first argument is null.
                val receiver = input as PropertyReceiver
                val properties = PropertySetters.delegatedProperties
                val orderKey = PropertyKeys.orderKey
                val property = PropertySetters.delegatedProperties[9]
                orderKey.set(receiver, 1.0f)
                PropertySetters.setLabel(receiver, b as String)
                val invoker = ActionInvoker(c as Action, 1)
                receiver.set(ActionKeys.primaryAction, LabeledAction(null, invoker))
                return Unit
            }
            7 -> {
                // Clips content to a horizontal band derived from the measured width, the start
                // padding and OutlineDefaults.padding. With a non-positive width the content is
                // drawn without any clip.
                val scope = input as ConferenceCall
                val packed = ((b as CustomerPresentationProfile).get() as PackedSize).packedValue
                val width = PackedSize.width(packed)
                if (width > 0.0f) {
                    val padding = scope.toPx(OutlineDefaults.padding)
                    val drawContext = scope.drawContext
                    val extra = scope.toPx((c as PaddingSpec).calculateStart(scope.layoutDirection)) - padding
                    val two = 2f
                    // Example: padding 4 px, start padding 12 px and width 100 give extra 8 and
                    // total 4 * 2 + (100 + 8) = 116. Left-to-right, the band then runs from 8 to
                    // 116.
                    var total = padding * two + (width + extra)
                    val layoutDirection = scope.layoutDirection
                    // Right-to-left layouts measure the band from the right edge
                    val left = when (layoutDirection) {
                        // Example continued with a draw width of 300: left is 300 - 116 = 184, and
                        // total then becomes 300 - 8 = 292. Left must be computed before total is
                        // reassigned below.
                        WritingDirection.Rtl -> PackedSize.width(drawContext.size()) - total
                        else -> if (extra < 0.0f) 0.0f else extra
                    }
                    when (scope.layoutDirection) {
                        WritingDirection.Rtl -> total = PackedSize.width(drawContext.size()) - (if (!(extra < 0.0f)) extra else 0.0f)
                        else -> {}
                    }
                    val height = PackedSize.height(packed)
                    // The band is vertically centred on y = 0 and reaches half the packed height
                    // each way.
                    val top = -height / two
                    val bottom = height / two
                    val backend = drawContext.backend
                    val saved = backend.currentSize()
                    // The canvas is saved before clipping and restored in finally, together with
                    // the saved size. This keeps the clip from outlasting this draw even if
                    // drawContent throws.
                    backend.canvas().save()
                    try {
                        ((backend.transformTarget as ApplicationModuleProvider).target as BackendDependencies).canvas().clipRect(left, top, total, bottom, 0)
                        scope.drawContent()
                    } finally {
                        backend.canvas().restore()
                        backend.restoreSize(saved)
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
            8 -> {
                val drawScope = input as PaintScope
                val thickness = drawScope.toPx(IndicatorDefaults.thickness)
                val colorState = b as ValueState
                val color = (colorState.value as ColorDefaults).value
                val handleSize = SizeTokens.handleSize
                val two = 2f
                // The stroke radius is half the handle size minus half the thickness, so the
                // stroke's outer edge lands on the handle radius. For example, a 20 px handle and
                // a 2 px stroke give radius 9.
                val radius = drawScope.toPx(handleSize / two)
                val half = thickness / two
                PaintScope.drawCircle(drawScope, color, radius - half, 0L, StrokeStyle(thickness, 0f, 0, 0, 30), 108)
                val sizeState = c as ValueState
                // The filled inner circle is drawn only for a strictly positive size. Its radius
                // is that size in px minus half the thickness, and it re-reads the colour state.
                if ((sizeState.value as DpValue).value.compareTo(0f) > 0) {
                    PaintScope.drawCircle(
                        drawScope,
                        (colorState.value as ColorDefaults).value,
                        drawScope.toPx((sizeState.value as DpValue).value) - half,
                        0L,
                        FillStyle.instance,
                        108
                    )
                }
                return Unit
            }
            9 -> {
                val target = input as UserSituationProfile
                val holder = b as TransitionHolder
                val initial = c as UserSituationProfile
                // Stores the move from the captured initial profile to the newly received target
                // as one SegmentPair in the holder's state.
                val pair = SegmentPair(initial, target)
                holder.state.value = pair
                return Unit
            }
            10 -> {
                // Draws the outline in the colour currently held by the source's reference, read
                // at draw time rather than at construction.
                ColorUtils.drawOutline(input as PaintScope, b as ShapeOutline, ((c as ColorSource).colorRef.get() as ColorDefaults).value)
                return Unit
            }
            11 -> {
                val drawCache = input as DrawCache
                // The outline is rebuilt from the node's current size and layout direction, then
                // handed to a branch-10 instance that draws it. The ColorSource is passed through
                // unchanged.
                val content = (b as OutlineShape).createOutline(
                    drawCache.node.size(),
                    drawCache.node.layoutDirection,
                    drawCache
                )
                val wrapped = g_2(10, content, c as ColorSource)
                return drawCache.createDrawResult(DrawBlock(wrapped, 16))
            }
            12 -> {
                val callback = input as Function1<*, *>?
                val resolver = b as FontResolver
                val request = c as FontRequest
                val family = request.family
                val factory = resolver.typefaceHolder.factory as v0_2
                val style = request.style
                val weight = request.weight
                var typeface: Typeface? = null
                var result: Any? = null
                // The labelled do-while(false) lets an unsupported family break out with result
                // still null, which leads to the IllegalStateException below.
                resolve@ do {
                    // A null or default family calls v0_2.c when the factory's a_3 is 13 and
                    // v0_2.g otherwise, both without a family name.
                    if (family == null || family is DefaultFamily) {
                        when (factory.a_3) {
                            13 -> typeface = v0_2.c(null, weight, style)
                            else -> typeface = v0_2.g(null, weight, style)
                        }
                    } else {
                        // Only GenericFamily continues. Any other family type leaves result null.
                        if (family !is GenericFamily) break@resolve
                        when (factory.a_3) {
                            13 -> {
                                typeface = v0_2.c("sans-serif", weight, style)
                            }
                            else -> {
                                // Maps the weight class to a platform sans-serif variant
                                val weightClass = weight.value / 100
                                // Examples: weight 100 gives class 1 and thin, 300 gives light,
                                // 500 gives medium and 900 gives black. Weights 400, 600 and 700
                                // fall to plain sans-serif.
                                val name = when {
                                    weightClass >= 0 && weightClass < 2 -> "sans-serif-thin"
                                    2 <= weightClass && weightClass < 4 -> "sans-serif-light"
                                    weightClass != 4 -> if (weightClass == 5) {
                                        "sans-serif-medium"
                                    } else if ((6 > weightClass || weightClass >= 8) && (8 <= weightClass && weightClass < 11)) {
                                        "sans-serif-black"
                                    } else {
                                        "sans-serif"
                                    }
                                    else -> "sans-serif"
                                }
                                if (name.length != 0) {
                                    val candidate = v0_2.g(name, weight, style)
                                    // The named variant is kept only if it differs both from the
                                    // default typeface created for this weight and style and from
                                    // the unnamed lookup. Otherwise plain sans-serif is used.
                                    if (candidate != Typeface.create(Typeface.DEFAULT, k7.s_2.y(weight, style))
                                        && candidate != v0_2.g(null, weight, style)
                                    ) {
                                        typeface = candidate
                                        result = typeface
                                    }
                                }
                                if (result == null) {
                                    typeface = v0_2.g("sans-serif", weight, style)
                                    result = typeface
                                }
                            }
                        }
                    }
                    // Every path that reaches this line wraps the chosen typeface in a
                    // TypefaceResult, replacing the bare typeface stored in result above.
                    result = TypefaceResult(typeface)
                } while (false)
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
            13 -> {
                val result = input as TypefaceResult
                val lookup = b as d_2
                val lock = lookup.b as v0_2
                val request = c as FontRequest
                // Holds the lookup's lock object while updating the LRU store. A cacheable result
                // is stored under the request, and a non-cacheable one removes any earlier entry
                // for that request, so a later lookup does not find it.
                synchronized(lock) {
                    if (result.cacheable) {
                        (lookup.c as LruStore).put(request, result)
                    } else {
                        (lookup.c as LruStore).remove(request)
                    }
                }
                return Unit
            }
            14 -> {
                val options = input as NavOptionsSpec
                val controller = c as NavigatorController
                val builder = options.builder
                // Both animations are zeroed on every call, whatever the start destination.
                builder.enterAnim = 0
                builder.exitAnim = 0
                val start = b as Destination
                // Walks the start group's hierarchy until one destination equals the parent of the
                // current back-stack entry's destination, in which case nothing more is set. If
                // the walk reaches the end, options pop up to, inclusively, the id of the last
                // element that SequenceOps.generate yields from the graph with NavSteps.parentOf.
                if (start is DestinationGroup) {
                    val sentinel = Destination.sentinel
                    val iterator = LazyFactory.hierarchy(start).iterator()
                    do {
                        if (!iterator.hasNext()) {
                            val groupSentinel = DestinationGroup.sentinel
                            val graph = controller.graph()
                            options.popUpToId = (SequenceOps.last(SequenceOps.generate(NavSteps.parentOf, graph)) as Destination).id
                            val popUp = PopUpSpec()
                            popUp.inclusive = true
                            options.popUpToInclusive = popUp.inclusive
                            break
                        }
                        val destination = iterator.next() as Destination
                        val entry = controller.currentEntryState.current() as BackStackItem?
                        val current = entry?.destination
                    } while (destination != current?.parent)
                }
                return Unit
            }
            15 -> {
                val cause = input as Throwable?
                val registry = b as AwaiterRegistry
                val lock = registry.lock
                val awaiter = c as Awaiter
                // Removes the awaiter under the registry lock. When none remain, the pending flag
                // is reset to 0 in the same critical section, so the flag changes together with
                // the set.
                synchronized(lock) {
                    registry.awaiters.remove(awaiter)
                    if (registry.awaiters.isEmpty()) {
                        registry.pendingFlag.set(0)
                    }
                }
                return Unit
            }
            16 -> {
                val cause = input as Throwable?
                val owner = b as m_2
                val lock = owner.b
                val continuation = c as p7.n_2
                // Removes the continuation from the owner's list while holding the owner's lock
                // object b.
                synchronized(lock) {
                    (owner.c as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            17 -> {
                var cause = input as Throwable?
                val loop = b as StateLoop
                val lock = loop.lock
                var closeCause = c as Throwable?
                synchronized(lock) {
                    // Merges the two causes. A non-cancellation cause is attached as suppressed to
                    // a non-null close cause, while a CancellationException, or a null close
                    // cause, leaves it out. Example: close cause IOException plus cause
                    // IllegalStateException stores the IOException with the other as suppressed.
                    if (closeCause != null) {
                        if (cause != null) {
                            if (cause is CancellationException) {
                                cause = null
                            }
                            if (cause != null) {
                                ThrowableUtils.addSuppressed(closeCause, cause)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    // The close cause is published and the state set to ShutDown inside the same
                    // lock, so code that takes that lock sees both or neither.
                    loop.closeCause = closeCause
                    val stateFlow = loop.stateFlow
                    val shutDown = AppLifecycleState.ShutDown
                    stateFlow.setState(null, shutDown)
                }
                return Unit
            }
            18 -> {
                (b as ObservedSet).record(input)
                val sink = c as ValueSink?
                if (sink != null) {
                    sink.accept(input)
                }
                return Unit
            }
            19 -> {
                val scope = input as DisposableScope?
                val controller = b as NavigatorController
                val owner = c as LifecycleOwner
                val observer = controller.lifecycleObserver
                // The observer moves only when the owner changes. It is passed to the previous
                // owner's lifecycle b, which is skipped if there is no previous owner or
                // lifecycle. The new owner is stored before its lifecycle's a receives the
                // observer. Passing the same owner again changes nothing.
                if (owner != controller.lifecycleOwner) {
                    val previousOwner = controller.lifecycleOwner
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.b(observer)
                        }
                    }
                    controller.lifecycleOwner = owner
                    owner.lifecycle.a(observer)
                }
                // A DisposeHandle built with 0 is returned in every case, even when the owner did
                // not change.
                return DisposeHandle(0)
            }
            20 -> {
                val scope = input as DisposableScope?
                val state = b as ValueState
                val navigator = c as EntryNavigator
                // Captures the state and navigator in an EffectHandle built with first argument 1.
                return EffectHandle(1, state, navigator)
            }
            21 -> {
                val drawScope = input as PlacingScope
                val piece = b as LayoutPiece
                val zIndex = (c as ZIndexHolder).zIndexState.floatValue()
                val offset = OffsetPacking.pack(0, 0)
                // Places the piece through the scope, then positions it at its offsetBase plus a
                // zero packed offset, with the current z-index and a null third argument.
                PlacingScope.place(drawScope, piece)
                piece.placeAt(OffsetMath.plus(offset, piece.offsetBase), zIndex, null)
                return Unit
            }
            22 -> {
                val transition = input as StateTransition
                val sizeMap = (b as l.l_2).targetSizeMap
                val initialState = sizeMap.get(transition.initialState()) as ValueState?
                var targetSize = 0L
                // Sizes missing from the map default to 0. For example, an initial state with no
                // entry animates from packed size 0 to the target's stored size.
                val initialSize = if (initialState != null) (initialState.value as PackedIntSize).packedValue else 0L
                val targetState = sizeMap.get(transition.targetState()) as ValueState?
                if (targetState != null) {
                    targetSize = (targetState.value as PackedIntSize).packedValue
                }
                // The SizeTransform's factory may supply its own spec. A null transform or a null
                // spec falls back to NavigationAnimationSpec.spring.
                val value = (c as SizeTransformHolder).transform.value as SizeTransform?
                var spec: FiniteSpec?
                if (value != null) {
                    spec = value.specFactory.invoke(PackedIntSize(initialSize), PackedIntSize(targetSize)) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                spec = NavigationAnimationSpec.spring(7, null)
                return spec
            }
            23 -> {
                // Branches 23 to 28 and the default all map an integer index to an element of c
                // and pass it to b. An index outside the list makes get throw
                // IndexOutOfBoundsException.
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as List<*>).get(intValue))
            }
            24 -> {
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as List<*>).get(intValue))
            }
            25 -> {
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as List<*>).get(intValue))
            }
            26 -> {
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as List<*>).get(intValue))
            }
            27 -> {
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as List<*>).get(intValue))
            }
            28 -> {
                val intValue = (input as Number).toInt()
                return (b as ActionLambda).invoke((c as ArrayList<*>).get(intValue))
            }
            else -> {
                // Every value of a not matched above ends here, so those instances must hold a
                // ConfigLambda in b and a List in c.
                val intValue = (input as Number).toInt()
                return (b as ConfigLambda).invoke((c as List<*>).get(intValue))
            }
        }
    }
}
