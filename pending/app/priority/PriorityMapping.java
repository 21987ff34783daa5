/*
 * Maps each transport Priority to a small int and back. The HashMap holds one direction and the
 * SparseArray holds the other, and the static initializer fills both once. A lookup in either
 * direction throws when it finds no entry.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public abstract class PriorityMapping {
	public final static HashMap<Priority, Integer> priorityValues = new HashMap<Priority, Integer>();
	public final static SparseArray<Priority> sparsePriorities = new SparseArray<Priority>();

	static {
		priorityValues.put(Priority.DEFAULT, 0);
		priorityValues.put(Priority.VERY_LOW, 1);
		priorityValues.put(Priority.HIGHEST, 2);

		// sparsePriorities is built from priorityValues, so the two maps stay exact inverses;
		// adding a priority needs only one new put above.
		for (Priority priority : priorityValues.keySet()) {
			sparsePriorities.append(priorityValues.get(priority), priority);
		}
	}

	/**
	 * Only 0, 1 and 2 have entries, so any other int, such as 3 or -1, throws
	 * IllegalArgumentException.
	 */
	public static Priority fromPriorityValue(int p_priorityValue) {
		Priority priority = sparsePriorities.get(p_priorityValue);
		if (priority == null) {
			throw new IllegalArgumentException("Unknown Priority for value " + p_priorityValue);
		} else {
			return priority;
		}
	}

	/**
	 * A priority with no put above throws IllegalStateException, and so does null, because the
	 * HashMap has no null key.
	 */
	public static int getPriorityValue(Priority p_priority) {
		Integer priorityValue = priorityValues.get(p_priority);
		if (priorityValue == null) {
			throw new IllegalStateException("PriorityMapping is missing known " + "Priority value " + p_priority);
		} else {
			return priorityValue;
		}
	}
}
