/*
 * Runs one small action with no arguments, chosen by kind. Kind 0 builds a map from alternate
 * names to the index of the descriptor element that lists them and throws on a repeated name. Many
 * kinds pass the argument, or one field of it, to a receiver callback. Others write to compose
 * state, step a counter back, replace a view model's UI state before starting a coroutine, or
 * request the microphone permission or open the app's settings page.
 */
package h8

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.v0_2

import backhandler.m_2

import com.nortador.premium.MainActivity

import app.contacts.Contact

import app.permissions.PermissionDenied
import app.permissions.PermissionPermanentlyDenied
import app.permissions.PermissionStatus

import app.support.Language
import app.support.RecordingMode
import app.support.SupportCase
import app.support.SupportItem
import app.support.SupportNavigatorStep

import app.bridge.model.SearchSort
import app.bridge.model.SubscriptionPlan

import i0.c1_2
import i0.y0_2

import app.voice3.AccountType
import app.voice3.ActionLambda
import app.voice3.CallAssistantUiState
import app.voice3.ConversationViewModel
import app.voice3.ToggleState

import java.util.ArrayList
import java.util.LinkedHashMap

import app.ui.screens.AssistantScreens
import app.ui.screens.NavigationLambda
import app.ui.screens.Screen


import app.support.ui.b0_2
import app.support.ui.w_2

/**
 * Function object whose behavior depends on kind. Each branch casts receiver and argument to its
 * own pair of types, so a mismatched pair fails with ClassCastException when invoked.
 */
class k_2(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Every branch except kind 0 returns Unit; kind 0 returns a map.
        val unit = Unit

        when (kind) {
            0 -> {
                val descriptor = receiver as d8.f_2
                val json = argument as g8.c_2
                // Maps each alternate name to the index of the element that declared it, keeping
                // insertion order.
                val hashMap = LinkedHashMap<String, Int>()
                val strategy = json.a
                // This call runs once, before any element is scanned, so it runs even when the
                // descriptor has no elements.
                l_2.h(descriptor, json)
                val elementsCount = descriptor.f()
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.h(i)
                    // Only the g8.s_2 items in element i's list are kept, so any other items there
                    // are ignored.
                    val destination = ArrayList<Any?>()
                    for (item in annotations) {
                        if (item is g8.s_2) {
                            destination.add(item)
                        }
                    }
                    // When r6.n_2.y0 yields null, element i adds no names and the loop moves on.
                    val annotation = r6.n_2.y0(destination) as g8.s_2?
                    if (annotation != null) {
                        val alternateNames = annotation.names()
                        // A null names() result is skipped in the same way.
                        if (alternateNames != null) {
                            for (name in alternateNames) {
                                // This is worked out for each name, but it is read only by the
                                // error message below.
                                val kindName =
                                    if (descriptor.e() == d8.i.l) {
                                        "enum value"
                                    } else {
                                        "property"
                                    }
                                // A name may belong to only one element. If elements 0 and 2 both
                                // list "id", the throw happens at element 2 and names element 0
                                // from the stored index.
                                if (hashMap.containsKey(name)) {
                                    // The first index comes from the loop and the earlier one is
                                    // read back from hashMap through b0_2.U, so the message names
                                    // both elements with descriptor.g.
                                    val message = "The suggested name '" + name + "' for " + kindName + " " +
                                            descriptor.g(i) + " is already one of the names for " + kindName + " " +
                                            descriptor.g((b0_2.U(name, hashMap) as Number).toInt()) + " in " +
                                            descriptor
                                    // The throw ends the build, so the caller never receives a
                                    // partly filled map.
                                    throw b8.e_2(message)
                                }
                                // A name repeated in one element's own list also trips the check
                                // above on its second occurrence.
                                hashMap[name] = i
                            }
                        }
                    }
                }
                // When no element declares alternate names, w_2.a is returned instead of an empty
                // map.
                return if (hashMap.isEmpty()) {
                    w_2.a
                } else {
                    // The map is returned as built, so its order follows element index and then
                    // the order of names within each element.
                    hashMap
                }
            }
            // Kinds 1, 5 to 9, 12 and 15 cast the argument to the type each expects; a wrong type
            // throws before the callback runs.
            1 -> {
                (receiver as Function1<Any?, *>).invoke((argument as Contact).request)
                return unit
            }
            3 -> {
                val accountType = receiver as AccountType
                val state = argument as y0_2<Any?>
                AssistantScreens.defaultStyle
                // The state ends up holding the receiver's account type.
                state.value = accountType
                return unit
            }
            4 -> {
                val viewModel = receiver as ConversationViewModel
                val activity = argument as Activity
                val uiState = viewModel._uiState
                // Retries until the state update wins the compare-and-set
                while (true) {
                    val value = uiState.value
                    // copy() with no arguments puts a new instance with the same field values in
                    // place before the coroutine is launched.
                    if (uiState.g(value, (value as CallAssistantUiState).copy())) break
                }
                // The launch runs only after the loop above exits, so the new state value is
                // already in place when the coroutine is created.
                p7.g0_2.z(
                    v0_2.i(viewModel),
                    null,
                    androidx.room.v_2(viewModel, activity, null, 17),
                    3,
                )
                return unit
            }
            5 -> {
                (receiver as Function1<Any?, *>).invoke(argument as SearchSort)
                return unit
            }
            6 -> {
                (receiver as Function1<Any?, *>).invoke(argument as RecordingMode)
                return unit
            }
            7 -> {
                (receiver as Function1<Any?, *>).invoke(argument as Language)
                return unit
            }
            8 -> {
                (receiver as Function1<Any?, *>).invoke((argument as SubscriptionPlan).id)
                return unit
            }
            9 -> {
                (receiver as Function1<Any?, *>).invoke((argument as SupportNavigatorStep).destination)
                return unit
            }
            10 -> {
                val target = receiver as z0.g_2
                val action = argument as Function0<*>
                // The order is fixed: z0.g_2.a runs on the target first and only then is the
                // action invoked.
                z0.g_2.a(target)
                action.invoke()
                return unit
            }
            11 -> {
                val onToggle = receiver as Function1<Any?, *>
                val onReset = argument as Function1<Any?, *>
                // Both callbacks run on every call, with false going to onToggle before null goes
                // to onReset.
                onToggle.invoke(false)
                onReset.invoke(null)
                return unit
            }
            12 -> {
                (receiver as Function1<Any?, *>).invoke(argument as SupportCase)
                return unit
            }
            13 -> {
                val toggle = receiver as ToggleState
                (argument as y0_2<Any?>).value = null
                toggle.setEnabled(true)
                return unit
            }
            14 -> {
                val step = receiver as c1_2
                val selection = argument as y0_2<Any?>
                // Steps backwards. At step 0 it clears the selection instead of going below zero.
                if (step.g() > 0) {
                    // A step of 2 becomes 1. A negative step also goes to the else branch and only
                    // clears the selection.
                    step.h(step.g() - 1)
                } else {
                    selection.value = null
                }
                return unit
            }
            15 -> {
                (receiver as Function1<Any?, *>).invoke(argument as SupportItem)
                return unit
            }
            else -> {
                val activity = receiver as MainActivity
                val launcher = argument as m_2<Any?>
                // A null status value fails this cast.
                val status = activity.permissionStatus.value as PermissionStatus
                // Any status other than permanently denied, including granted or unknown ones,
                // requests RECORD_AUDIO through the launcher.
                if (status is PermissionDenied) {
                    // A plain denial asks again through the launcher, passing RECORD_AUDIO and a
                    // null second argument.
                    launcher.a("android.permission.RECORD_AUDIO", null)
                } else if (status is PermissionPermanentlyDenied) {
                    // A permanently denied permission is not requested again. The user is sent to
                    // this app's system settings page, identified by its package name.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null))
                    activity.startActivity(intent)
                } else {
                    launcher.a("android.permission.RECORD_AUDIO", null)
                }
                // Every path ends here and returns Unit; nothing is sent back about the outcome of
                // the request.
                return unit
            }
        }
    }
}
