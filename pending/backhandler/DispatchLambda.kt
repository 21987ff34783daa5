/*
 * Implements one function object that performs one of twenty behaviours, picked by caseId, using
 * three untyped captured values and one argument. Each branch casts the captured values and the
 * argument to the types it needs, so whoever builds an instance must pair caseId with values of
 * those exact types, or invoke throws ClassCastException. Several branches run inside a disposable
 * effect: they register something and return the DisposeAction or handle that ends it. The other
 * branches place measured content, drive scrolling or a graphics layer, draw a text field, or
 * serve as callbacks for text input, drag-and-drop traversal and focus search. The two secondary
 * constructors fix caseId at 14 and 19 so that those cases can be built from typed arguments.
 */
package backhandler

import android.view.DragEvent

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.a0_2
import androidx.lifecycle.LifecycleOwner

import anchoring.AnchoredOffsetNode

import animation.EnterExitSpec
import animation.TransitionPhase
import animation.TransitionScope

import bounds.BoundsChecks

import draganddrop.DragAndDropTarget
import draganddrop.DragEventHolder

import drawing.DrawScope
import drawing.FillStyle

import focusing.FocusTarget

import graphics.Canvas
import graphics.Color
import graphics.GraphicsLayerScope
import graphics.Shadow
import graphics.TransformOrigin

import helpers.ComposeHelpers

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import layout.OffsetModifierNode
import layout.OffsetNode
import layout.OffsetPxNode
import layout.PaddingValuesNode

import material.AnimateToAnchorTask
import material.AnimationEndHandler
import material.SwipeState

import measure.MeasureScope
import measure.Placeable
import measure.PlacementScope

import navhost.ComposeNavigator
import navhost.DisposeAction

import navigation.BackStackEntry

import nodes.NodeHelpers
import nodes.TraversableNode
import nodes.TraversalAction

import offsets.OffsetPacking

import placement.PlaceableEntry

import platformui.ComposeView
import platformui.DragAndDropController

import runtime.DisposableEffectScope
import runtime.MutableState
import runtime.State

import saveable.SaveableRegistry
import saveable.SaveableStateHolderImpl

import scrolling.Orientation
import scrolling.ScrollScopeImpl
import scrolling.ScrollableNode
import scrolling.ScrollingLogic

import shapes.RectBuilders

import snapshots.StateList

import text.MultiParagraph
import text.ParagraphInfo
import text.TextRange

import textfield.TextFieldState

import textinput.OffsetMapping
import textinput.TextFieldValue
import textinput.TextInputSession

import textstyle.TextDecoration
import textstyle.UnspecifiedTextForeground

import units.IntOffset

/**
 * Holds the captured values as public fields and never changes them, so each call to invoke with
 * the same caseId works on the same objects.
 */
class DispatchLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Any caseId outside 0 to 18 falls through to the focus-search branch at the end, which is the
     * branch the second secondary constructor selects with 19.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val onBackPressedDispatcher = captured1 as OnBackPressedDispatcher
            val lifecycleOwner = captured2 as LifecycleOwner
            val backCallback = captured3 as BackCallback

            // Cases 0 and 1 tie the callback to lifecycleOwner: the androidx dispatcher adds it
            // only while that lifecycle is at least started and removes it when the lifecycle is
            // destroyed. The returned handle, tagged 1 or 2, is what the effect uses for disposal.
            onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)

            BackCallbackHandle(backCallback, 1)
        }
        1 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val onBackPressedDispatcher = captured1 as OnBackPressedDispatcher
            val lifecycleOwner = captured2 as LifecycleOwner
            val backCallback = captured3 as PredictiveBackCallback

            onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)

            BackCallbackHandle(backCallback, 2)
        }
        2 -> {
            val distance = (p1 as Number).toFloat()
            val coroutineScope = captured1 as CoroutineScope
            val swipeableV2State = captured2 as SwipeState
            // Case 2 starts the anchor animation toward the given distance in captured1's scope.
            // The handler is attached with invokeOnCompletion, which fires on normal completion,
            // on failure and on cancellation alike, and it carries the captured3 callback.
            coroutineScope.launch(
                block = AnimateToAnchorTask(swipeableV2State, distance, null),
            ).invokeOnCompletion(
                @Suppress("UNCHECKED_CAST")
                AnimationEndHandler(swipeableV2State, captured3 as () -> Unit, 1),
            )
            Unit
        }
        3 -> {
            val drawBehind = p1 as PlacementScope
            val measurePassDelegate = captured2 as AnchoredOffsetNode
            val measureScope = captured1 as MeasureScope

            // Case 3: in a lookahead pass the placement uses the anchor position of the target
            // value, so lookahead layout sees where the swipe will settle. Otherwise it uses the
            // live offset that requireOffset returns.
            val width = if (measureScope.isLookingAhead()) {
                measurePassDelegate.state.anchors().positionOf(measurePassDelegate.state.targetValue.value)
            } else {
                measurePassDelegate.state.requireOffset()
            }
            val orientation = measurePassDelegate.orientation
            // The offset goes on the axis that matches the orientation, and the other axis gets
            // zero. For example, horizontal with offset 12.6 places at x 13, y 0, and vertical
            // with the same offset places at x 0, y 13.
            val measuredWidth = if (orientation == Orientation.Horizontal) width else 0.0f
            val measurePassDelegateWidth = if (orientation != Orientation.Vertical) 0.0f else width

            PlacementScope.place(
                drawBehind,
                captured3 as Placeable,
                measuredWidth.roundToInt(),
                measurePassDelegateWidth.roundToInt(),
            )
            Unit
        }
        4 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            @Suppress("UNCHECKED_CAST")
            val back = captured1 as StateList<Any?>
            val saveableStateHolder = captured2 as BackStackEntry
            // Case 4 adds the entry to the back list when the effect starts. It returns a kind-0
            // DisposeAction that holds the navigator, the entry and the list, and that action is
            // the effect's disposal result.
            back.add(saveableStateHolder)
            DisposeAction(captured3 as ComposeNavigator, saveableStateHolder, back, 0)
        }
        5 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            @Suppress("UNCHECKED_CAST")
            val back = captured1 as StateList<Any?>
            val popUpToId = captured3 as TransitionScope
            // Case 5 changes nothing when the effect starts; it only returns a DisposeAction built
            // from the list, captured2 and the transition scope.
            DisposeAction(back, captured2, popUpToId)
        }
        6 -> {
            val graphicsLayerScope = p1 as GraphicsLayerScope
            val scaleState = captured2 as State<*>?
            val alphaState = captured1 as State<*>?
            val alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
            val scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
            val scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f

            graphicsLayerScope.setAlpha(alpha)
            graphicsLayerScope.setScaleX(scaleX)
            graphicsLayerScope.setScaleY(scaleY)
            val transformOriginState = captured3 as State<*>?
            graphicsLayerScope.setTransformOrigin(
                if (transformOriginState != null) {
                    (transformOriginState.value as TransformOrigin).packedValue
                } else {
                    TransformOrigin.Center
                },
            )
            Unit
        }
        7 -> {
            // Case 7 maps a transition phase to a TransformOrigin. A null result, including a null
            // captured1 in the second phase, becomes the centre origin, and an ordinal above 2
            // throws.
            val lifecycleState = p1 as TransitionPhase
            val horizontalScaleNormalizer = captured3 as EnterExitSpec

            // Only the second phase carries an explicit origin; the others fall back to the center.
            val defaultValue = when (lifecycleState.ordinal) {
                0 -> {
                    horizontalScaleNormalizer.data
                    null
                }
                1 -> captured1 as TransformOrigin?
                2 -> {
                    horizontalScaleNormalizer.data
                    null
                }
                else -> throw a0_2()
            }
            TransformOrigin(defaultValue?.packedValue ?: TransformOrigin.Center)
        }
        8 -> {
            val value = (p1 as Number).toFloat()
            val scrollableNode = captured1 as ScrollableNode
            // Case 8 feeds one animation frame into the scroll. The frame value is negated unless
            // reverseDirection is set, turned into an offset on the scroll axis, and dispatched
            // through the scope's logic. The consumed part is then converted back with the same
            // reversal and sign flip, so a full consumption round-trips to the original value.
            val reverseValue = if (scrollableNode.reverseDirection) 1.0f else -1.0f
            val scaledValue = reverseValue * value
            val scrollingLogic = scrollableNode.scrollingLogic
            val scrollScope = captured3 as ScrollScopeImpl
            val delta = scrollingLogic.reverseIfNeeded(scrollingLogic.toOffset(scaledValue))
            val scopeLogic = scrollScope.logic
            val consumedScroll = scrollingLogic.toFloat(
                scrollingLogic.reverseIfNeeded(ScrollingLogic.dispatchScroll(scopeLogic, scopeLogic.source, delta, 1)),
            ) * reverseValue

            // Absolute values are compared, so the sign of the scroll does not matter. For
            // example, a value of 10 with only 4 consumed gives 4 < 10 and cancels the animation
            // job in captured2, while 10 consumed leaves it running.
            if (abs(consumedScroll) < abs(value)) {
                (captured2 as Job).cancel(
                    CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumedScroll < $value)",
                        null,
                    ),
                )
            }
            Unit
        }
        9 -> {
            val placeable = captured2 as Placeable
            val drawScope = p1 as PlacementScope
            val density = captured3 as MeasureScope
            val offsetDp = captured1 as OffsetNode

            // Case 9: placeRelative mirrors x in a right-to-left layout and place does not. Both
            // offsets are dp values rounded to whole pixels with the measure scope's density.
            if (offsetDp.rtlAware) {
                PlacementScope.placeRelative(
                    drawScope,
                    placeable,
                    density.roundToPx(offsetDp.x),
                    density.roundToPx(offsetDp.y),
                )
            } else {
                PlacementScope.place(
                    drawScope,
                    placeable,
                    density.roundToPx(offsetDp.x),
                    density.roundToPx(offsetDp.y),
                )
            }
            Unit
        }
        10 -> {
            val placeable = captured3 as Placeable
            val drawScope = p1 as PlacementScope
            val percentOffset = captured1 as OffsetPxNode
            val density = captured2 as MeasureScope

            // Case 10 evaluates the offset function with the density at placement time. IntOffset
            // packs x in the high 32 bits and y in the low 32, so shifting and truncating unpacks
            // them; for example, 0x0000000500000003 gives x 5 and y 3.
            val offset = (percentOffset.offset.invoke(density) as IntOffset).packedValue
            val offsetX = (offset shr 32).toInt()
            val offsetY = offset.toInt()

            if (percentOffset.rtlAware) {
                PlacementScope.placeRelativeWithLayer(drawScope, placeable, offsetX, offsetY)
            } else {
                PlacementScope.placeWithLayer(drawScope, placeable, offsetX, offsetY, null, 12)
            }
            Unit
        }
        11 -> {
            val placeable = captured2 as Placeable
            val drawScope = p1 as PlacementScope
            val density = captured3 as MeasureScope
            val offset = captured1 as OffsetModifierNode

            // Case 11 follows the same direction rule and dp rounding as case 9, but for an
            // OffsetModifierNode.
            if (offset.rtlAware) {
                PlacementScope.placeRelative(
                    drawScope,
                    placeable,
                    density.roundToPx(offset.x),
                    density.roundToPx(offset.y),
                )
            } else {
                PlacementScope.place(
                    drawScope,
                    placeable,
                    density.roundToPx(offset.x),
                    density.roundToPx(offset.y),
                )
            }
            Unit
        }
        12 -> {
            val drawScope = p1 as PlacementScope
            val placeable = captured1 as Placeable
            val density = captured2 as MeasureScope
            val offset = captured3 as PaddingValuesNode

            // Case 12 shifts the content by the top padding and the left padding, with left
            // resolved from layoutDirection. place is used rather than placeRelative, so the x
            // already resolved for direction is not mirrored a second time.
            PlacementScope.place(
                drawScope,
                placeable,
                density.roundToPx(offset.paddingValues.calculateLeftPadding(density.layoutDirection)),
                density.roundToPx(offset.paddingValues.calculateTopPadding()),
            )
            Unit
        }
        13 -> {
            val disposableEffectScope = p1 as DisposableEffectScope
            val saveableStateRegistry = captured3 as SaveableRegistry
            val saveableStateHolderImpl = captured1 as SaveableStateHolderImpl
            val registries = saveableStateHolderImpl.registries
            val savedKey = captured2
            // Case 13: each key may hold one registry at a time. A second registration under the
            // same key fails the require with IllegalArgumentException before any map is touched.
            require(!registries.containsKey(savedKey)) {
                "Key $savedKey was used multiple times "
            }
            // The saved state for the key is removed before the live registry is stored, so the
            // key never has both a saved state and a registry after this branch.
            saveableStateHolderImpl.savedStates.remove(savedKey)
            registries.put(savedKey, saveableStateRegistry)

            DisposeAction(saveableStateRegistry, saveableStateHolderImpl, savedKey, 3)
        }
        14 -> {
            val drawScope = p1 as PlacementScope
            val notScaledHandlers = captured1 as ArrayList<*>
            val scaledHandler = captured2 as PlaceableEntry?
            val size = notScaledHandlers.size
            // Case 14 places every entry except scaledHandler in list order and places
            // scaledHandler last. An entry found in the list by identity is skipped there, so
            // scaledHandler is placed once whether or not the list contains it.
            for (index in 0 until size) {
                val handler = notScaledHandlers[index] as PlaceableEntry
                if (handler !== scaledHandler) {
                    handler.place(drawScope)
                }
            }
            scaledHandler?.place(drawScope)
            val selector = captured3 as MutableState<*>
            // Read only to subscribe to the state.
            selector.value
            Unit
        }
        15 -> {
            val switchKey = p1 as TextFieldValue
            @Suppress("UNCHECKED_CAST")
            val switchChecked = captured2 as MutableState<Any?>
            // Case 15 always stores the new value and the latest text. It calls the captured1
            // callback only when the text differs from the last text seen: going from "ab" to "ab"
            // with a new selection calls nothing, while going to "abc" calls it with "abc".
            switchChecked.value = switchKey
            @Suppress("UNCHECKED_CAST")
            val lastChecked = captured3 as MutableState<Any?>

            val checkedChanged = (lastChecked.value as String?) == switchKey.annotatedString.text
            val annotatedString = switchKey.annotatedString
            lastChecked.value = annotatedString.text
            if (!checkedChanged) {
                @Suppress("UNCHECKED_CAST")
                (captured1 as (Any?) -> Any?).invoke(annotatedString.text)
            }
            Unit
        }
        16 -> {
            val drawScope = p1 as DrawScope
            val switcherState = captured1 as TextFieldState
            // Case 16 draws nothing until the text field has a layout result.
            val thumbColors = switcherState.layoutResult()
            if (thumbColors != null) {
                val selection = (captured2 as TextFieldValue).selection
                val animTrigger = captured3 as OffsetMapping
                val canvas = drawScope.drawContext().canvas()
                val highlightRange = (switcherState.selectionRange.value as TextRange).packedValue
                val secondaryRange = (switcherState.deletionRange.value as TextRange).packedValue
                val layoutResult = thumbColors.layoutResult
                val layoutInput = layoutResult.layoutInput
                val multiParagraph = layoutResult.multiParagraph
                val paint = switcherState.selectionPaint
                val selectionColor = switcherState.selectionColor
                // At most one highlight is drawn, and the choice goes in this order:
                // selectionRange first, then deletionRange, then the value's own selection. Each
                // range is mapped through the offset mapping, and nothing is drawn when the mapped
                // ends coincide.
                if (!TextRange.isCollapsed(highlightRange)) {
                    paint.setColor(selectionColor)
                    val start = animTrigger.originalToTransformed(TextRange.min(highlightRange))
                    val end = animTrigger.originalToTransformed(TextRange.max(highlightRange))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!TextRange.isCollapsed(secondaryRange)) {
                    val styleColor = layoutInput.style.color()
                    var color: Color? = Color(styleColor)
                    // A style colour equal to 16L is replaced by Color.Unspecified. The deletion
                    // highlight keeps the colour but scales its alpha by 0.2, so an opaque colour
                    // becomes 20% alpha.
                    if (styleColor == 16L) {
                        color = null
                    }
                    val baseColor = if (color != null) color.value else Color.Unspecified
                    paint.setColor(Color.copyWithAlpha(Color.alphaOf(baseColor) * 0.2f, baseColor))
                    val start = animTrigger.originalToTransformed(TextRange.min(secondaryRange))
                    val end = animTrigger.originalToTransformed(TextRange.max(secondaryRange))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                } else if (!TextRange.isCollapsed(selection)) {
                    paint.setColor(selectionColor)
                    val start = animTrigger.originalToTransformed(TextRange.min(selection))
                    val end = animTrigger.originalToTransformed(TextRange.max(selection))
                    if (start != end) {
                        canvas.drawPath(layoutResult.getPathForRange(start, end), paint)
                    }
                }

                val size = layoutResult.size
                // The layout size packs width in the high 32 bits and height in the low 32. For
                // example, a 100 by 40 layout with a paragraph 120 wide is clipped to a 100 by 40
                // rectangle at the origin.
                val width = (size shr 32).toInt().toFloat()
                // Clip when the text overflows its bounds, unless overflow is drawn visibly.
                val clip = (width < multiParagraph.width ||
                    multiParagraph.didExceedMaxLines ||
                    (size and 0xffffffffL).toInt() < multiParagraph.height) &&
                    layoutInput.overflow != 3
                if (clip) {
                    val clipRect = RectBuilders.fromOffsetAndSize(
                        0L,
                        ComposeHelpers.packInts((size shr 32).toInt(), (size and 0xffffffffL).toInt()),
                    )
                    // This save is matched by the restore in finally, so the clip is removed even
                    // if painting throws.
                    canvas.save()
                    Canvas.clipRect(canvas, clipRect)
                }

                val spanStyle = layoutInput.style.spanStyle
                val decoration = spanStyle.textDecoration
                val foreground = spanStyle.textForegroundStyle
                val textDecoration = decoration ?: TextDecoration.None
                val shadow = spanStyle.shadow ?: Shadow.None
                val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
                try {
                    val brush = foreground.brush()
                    val unspecified = UnspecifiedTextForeground.INSTANCE
                    // A brush foreground paints all paragraphs in one call with the foreground's
                    // alpha. Otherwise each paragraph is painted with the solid colour, and the
                    // canvas moves down by that paragraph's height so the next one starts below
                    // it; the save and restore around the loop undo those moves.
                    if (brush != null) {
                        MultiParagraph.paintWithBrush(
                            multiParagraph,
                            canvas,
                            brush,
                            if (foreground !== unspecified) foreground.alpha() else 1.0f,
                            shadow,
                            textDecoration,
                            drawStyle,
                        )
                    } else {
                        val foregroundColor = if (foreground !== unspecified) foreground.color() else Color.Unspecified
                        canvas.save()
                        val paragraphs = multiParagraph.paragraphInfoList
                        val count = paragraphs.size
                        for (index in 0 until count) {
                            val paragraphInfo = paragraphs[index] as ParagraphInfo
                            paragraphInfo.paragraph.paint(canvas, foregroundColor, shadow, textDecoration, drawStyle)
                            canvas.translate(0.0f, paragraphInfo.paragraph.height())
                        }
                        canvas.restore()
                    }
                } finally {
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        17 -> {
            val arguments = p1 as List<*>
            val factory = captured1 as androidx.room.d_2
            @Suppress("UNCHECKED_CAST")
            val receiver = captured2 as (Any?) -> Any?
            val handler = (captured3 as Ref.ObjectRef<*>).element as TextInputSession?

            val backend = factory.k(arguments)
            handler?.updateState(null, backend)

            receiver.invoke(backend)
            Unit
        }
        18 -> {
            val transformerID = p1 as TraversableNode
            val dropTarget = transformerID as DragAndDropTarget
            val boundsInFormService = captured2 as DragAndDropTarget

            // Case 18 visits nodes during a traversal. It stops at the first node that the owner's
            // drag-and-drop controller lists as interested and whose bounds contain the drag event
            // position, and it stores that node in captured1's ref. Every other node lets the
            // traversal continue.
            var decision = TraversalAction.ContinueTraversal
            val owner = NodeHelpers.requireOwner(boundsInFormService) as ComposeView
            if ((owner.dragAndDropManager as DragAndDropController).interestedNodes.contains(dropTarget)) {
                val dragEvent = (captured3 as DragEventHolder).event as DragEvent
                if (BoundsChecks.containsPosition(dropTarget, OffsetPacking.offsetOf(dragEvent.x, dragEvent.y))) {
                    @Suppress("UNCHECKED_CAST")
                    (captured1 as Ref.ObjectRef<Any?>).element = transformerID
                    decision = TraversalAction.CancelTraversal
                }
            }
            decision
        }
        else -> {
            val nextFocuser = p1 as FocusTarget
            val focuser = captured1 as FocusTarget?

            if (nextFocuser == focuser) {
                false
            } else if (nextFocuser == (captured2 as androidx.compose.ui.focus.b_2).f) {
                throw IllegalStateException("Focus search landed at the root.")
            } else {
                @Suppress("UNCHECKED_CAST")
                (captured3 as (Any?) -> Any?).invoke(nextFocuser) as Boolean
            }
        }
    }

    /**
     * Builds case 14 from the entries to place, the entry to place last, and the state that is
     * read to subscribe.
     */
    constructor(
        handlers: ArrayList<*>,
        scaledHandler: PlaceableEntry?,
        flag: Boolean,
        selector: MutableState<*>,
    ) : this(handlers, scaledHandler, selector, 14)

    /**
     * Builds the focus-search case; caseId 19 reaches the else branch of invoke.
     */
    constructor(
        focuser: FocusTarget,
        owner: androidx.compose.ui.focus.b_2,
        onFound: (Any?) -> Any?,
    ) : this(focuser, owner, onFound, 19)
}
