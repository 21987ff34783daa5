/*
 * formatDuration writes a signed compact duration into the shared static buffer and returns its
 * length; for example, 3723045 ms gives "+1h2m3s45ms". printDuration holds LOCK while it formats
 * and copies the buffer into a String. appendField writes one number with its unit letter, and
 * appendObjectTag and requireNonNull are separate helpers.
 */
package app.util.duration;

import java.io.PrintWriter;

/**
 * Formats a duration as days, hours, minutes, seconds and milliseconds.
 */
public abstract class DurationFormatter {
	public static final Object LOCK = new Object();

	/**
	 * formatDuration writes this shared array without locking, so a caller that uses it directly
	 * must hold LOCK until it has read the characters.
	 */
	public static char[] buffer = new char[24];

	/**
	 * Appends the class name, '{' and the identity hash in hex, with no closing brace. Anonymous
	 * classes have an empty simple name, so "pkg.Outer$1" falls back to "Outer$1".
	 */
	public static void appendObjectTag(Object p_o, StringBuilder p_buf)
	{
		if (p_o == null)
		{
			p_buf.append("null");
		}
		else
		{
			String name = p_o.getClass().getSimpleName();

			if (name.length() <= 0)
			{
				name = p_o.getClass().getName();

				int idx = name.lastIndexOf('.');
				if (idx > 0)
					name = name.substring(idx + 1);
			}

			p_buf.append(name).append('{').append(Integer.toHexString(System.identityHashCode(p_o)));
		}
	}

	/**
	 * Throws a {@code NullPointerException} with the given message if {@code obj} is {@code null}.
	 */
	public static void requireNonNull(Object obj, String message) {
		if (obj == null) {
			throw new NullPointerException(message);
		}
	}

	/**
	 * Format the duration containing the specified number of milliseconds.
	 */
	public static void printDuration(long p_milliseconds, PrintWriter p_writer)
	{
		synchronized (LOCK)
		{
			int len = formatDuration(p_milliseconds);
			// The String is copied while the lock is still held, because another thread's
			// formatDuration would overwrite the buffer.
			p_writer.print(new String(buffer, 0, len));
		}
	}

	public static int formatDuration(long p_milliseconds)
	{
		if (buffer.length < 0)
			buffer = new char[0];

		final char[] a_buf = buffer;
		int len = 0;

		// Zero returns just "0", with no sign and no unit.
		if (p_milliseconds == 0)
		{
			a_buf[len++] = '0';
			return len;
		}

		char sign;

		if (p_milliseconds > 0)
		{
			sign = '+';
		}
		else
		{
			sign = '-';
			p_milliseconds = -p_milliseconds;
		}

		int millis = (int) (p_milliseconds % 1000);
		int secs = (int) Math.floor(p_milliseconds / 1000);
		int days = 0, hours = 0, minutes = 0;
		if (secs >= 86400)
		{
			days = secs / 86400;
			secs -= 86400 * days;
		}
		if (secs >= 3600)
		{
			hours = secs / 3600;
			secs -= hours * 3600;
		}
		if (secs >= 60)
		{
			minutes = secs / 60;
			secs -= minutes * 60;
		}

		a_buf[len++] = sign;
		int oldLen = len;
		len = appendField(a_buf, days, 'd', len, false, 0);
		// len != oldLen becomes true once any field after the sign has been written, so leading
		// zero fields are dropped but inner zeros stay: 3600000 ms gives "+1h0m0s0ms".
		len = appendField(a_buf, hours, 'h', len, len != oldLen, 0);
		len = appendField(a_buf, minutes, 'm', len, len != oldLen, 0);
		len = appendField(a_buf, secs, 's', len, len != oldLen, 0);
		len = appendField(a_buf, millis, 'm', len, true, 0); /* millis are always shown */
		// appendField has already written 'm', and this 's' completes the "ms" unit.
		a_buf[len] = 's';
		len++;
		return len;
	}

	/**
	 * Writes p_value as one to three digits followed by p_char and returns the new length. Every
	 * caller here passes p_lastDigits 0, so nothing is zero-padded: 7 seconds becomes "7s" and 45
	 * ms becomes "45ms".
	 */
	public static int appendField(char[] a_buf, int p_value, char p_char, int p_len, boolean p_width, int p_lastDigits)
	{
		if (!p_width && p_value <= 0)
		{
			// Field has a zero value and no earlier field was written... skip.
			return p_len;
		}

		int startLen = p_len;

		if ((p_width && p_lastDigits >= 3) || p_value > 99)
		{
			int dig = p_value / 100;
			a_buf[p_len] = (char) (dig + '0');
			p_len++;
			p_value -= dig * 100;
		}

		// The tens digit is also written whenever a hundreds digit was, so 105 prints as "105" and
		// not "15".
		if ((p_width && p_lastDigits >= 2) || p_value > 9 || p_len != startLen)
		{
			int dig = p_value / 10;
			a_buf[p_len] = (char) (dig + '0');
			p_len++;
			p_value -= dig * 10;
		}

		a_buf[p_len] = (char) (p_value + '0');
		p_len++;
		a_buf[p_len] = p_char;
		p_len++;
		return p_len;
	}
}
