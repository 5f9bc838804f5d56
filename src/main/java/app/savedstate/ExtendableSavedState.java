/*
 * Saves a view's parent state together with a map of Bundles stored under string keys.
 * writeToParcel writes the parent state, the entry count, the key array and then the Bundle array.
 * The parcel constructor reads them back in that same order, so the two must always change
 * together. CREATOR, set once in the static block, builds instances through the parcel
 * constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState
{
	public final SimpleArrayMap<String, Bundle> states;

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(getSuperState(), flags);
		final int size = states.size();
		dest.writeInt(size);
		// Keys and values go into parallel arrays by index, so keys[i] pairs with savedStates[i]
		// when the map is rebuilt on read.
		String[] keys = new String[size];
		Bundle[] savedStates = new Bundle[size];
		for (int i = 0; i < size; i++)
		{
			keys[i] = states.keyAt(i);
			savedStates[i] = states.valueAt(i);
		}
		dest.writeStringArray(keys);
		dest.writeTypedArray(savedStates, 0);
	}

	public ExtendableSavedState(Parcelable superState)
	{
		super(superState);
		this.states = new SimpleArrayMap<>();
	}

	/**
	 * Used by {@link #CREATOR} to restore the state from a parcel.
	 */
	public ExtendableSavedState(Parcel in, ClassLoader loader,
								 ExtendableSavedStateCreator unused)
	{
		super(in, loader);
		int size = in.readInt();
		String[] keys = new String[size];
		in.readStringArray(keys);
		Bundle[] states = new Bundle[size];
		in.readTypedArray(states, Bundle.CREATOR);
		this.states = new SimpleArrayMap<>(size);
		for (int i = 0; i < size; i++)
		{
			this.states.put(keys[i], states[i]);
		}
	}

	@Override
	public String toString()
	{
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states=" + states
				+ "}";
	}

	public static final Parcelable.Creator<ExtendableSavedState> CREATOR;

	static
	{
		CREATOR = new ExtendableSavedStateCreator();
	}
}
