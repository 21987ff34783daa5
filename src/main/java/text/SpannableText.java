/*
 * Declares an abstract Spannable with no members of its own.
 */
package text;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
