/*
 * Wraps a RenderScript script loaded from 32- and 64-bit bitcode and exposes its nine globals
 * through setters that write a numbered script slot and keep a Java-side copy for the getters. The
 * getters only return that copy and never read the script back. Work runs through the two
 * invokables or the per-element kernel, and forEach_root checks both allocations before launching.
 */
package com.rennevel.airbrush;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;
import android.renderscript.Type;

public class ScriptC_palette extends ScriptC {
	/**
	 * Java-side copy of slot 0: whatever was last passed to set_gIn, or null before any call.
	 */
	private Allocation gIn;

	/**
	 * Writes the script slot first and then the cache, so if setVar throws the cache keeps its old
	 * value; synchronized so two setter calls cannot interleave the two writes.
	 */
	public synchronized void set_gIn(Allocation v) {
		setVar(0, v);
		gIn = v;
	}

	public Allocation get_gIn() {
		return gIn;
	}

	/**
	 * Slot index 0 must match the one used in set_gIn; indexes 0 to 8 across these accessors
	 * follow the script's export order.
	 */
	public Script.FieldID getFieldID_gIn() {
		return createFieldID(0, null);
	}

	private Allocation gOut;

	public synchronized void set_gOut(Allocation v) {
		setVar(1, v);
		gOut = v;
	}

	public Allocation get_gOut() {
		return gOut;
	}

	public Script.FieldID getFieldID_gOut() {
		return createFieldID(1, null);
	}

	private Script gScript;

	public synchronized void set_gScript(Script v) {
		setVar(2, v);
		gScript = v;
	}

	public Script get_gScript() {
		return gScript;
	}

	public Script.FieldID getFieldID_gScript() {
		return createFieldID(2, null);
	}

	/**
	 * Corner colours go to slots 3 to 6 as plain ints, with no packing or range check on the Java
	 * side.
	 */
	private int gTopLeftColor;

	public synchronized void set_gTopLeftColor(int v) {
		setVar(3, v);
		gTopLeftColor = v;
	}

	public int get_gTopLeftColor() {
		return gTopLeftColor;
	}

	public Script.FieldID getFieldID_gTopLeftColor() {
		return createFieldID(3, null);
	}

	private int gTopRightColor;

	public synchronized void set_gTopRightColor(int v) {
		setVar(4, v);
		gTopRightColor = v;
	}

	public int get_gTopRightColor() {
		return gTopRightColor;
	}

	public Script.FieldID getFieldID_gTopRightColor() {
		return createFieldID(4, null);
	}

	private int gBottomRightColor;

	public synchronized void set_gBottomRightColor(int v) {
		setVar(5, v);
		gBottomRightColor = v;
	}

	public int get_gBottomRightColor() {
		return gBottomRightColor;
	}

	public Script.FieldID getFieldID_gBottomRightColor() {
		return createFieldID(5, null);
	}

	private int gBottomLeftColor;

	public synchronized void set_gBottomLeftColor(int v) {
		setVar(6, v);
		gBottomLeftColor = v;
	}

	public int get_gBottomLeftColor() {
		return gBottomLeftColor;
	}

	public Script.FieldID getFieldID_gBottomLeftColor() {
		return createFieldID(6, null);
	}

	/**
	 * Width and height go to slots 7 and 8 unchecked, so zero or negative values are passed on as
	 * given.
	 */
	private int gWidthPixels;

	public synchronized void set_gWidthPixels(int v) {
		setVar(7, v);
		gWidthPixels = v;
	}

	public int get_gWidthPixels() {
		return gWidthPixels;
	}

	public Script.FieldID getFieldID_gWidthPixels() {
		return createFieldID(7, null);
	}

	private int gHeightPixels;

	public synchronized void set_gHeightPixels(int v) {
		setVar(8, v);
		gHeightPixels = v;
	}

	public int get_gHeightPixels() {
		return gHeightPixels;
	}

	public Script.FieldID getFieldID_gHeightPixels() {
		return createFieldID(8, null);
	}

	/**
	 * Position of the kernel among the script's exported forEach functions; getKernelID_root and
	 * both forEach_root overloads use it.
	 */
	private final static int mExportForEachIdx_root = 0;

	public Script.KernelID getKernelID_root() {
		return createKernelID(mExportForEachIdx_root,
				31, null, null);
	}

	/**
	 * Null launch options run the kernel over the whole of both allocations.
	 */
	public void forEach_root(Allocation ain, Allocation aout) {
		forEach_root(ain, aout, null);
	}

	/**
	 * Checks come before any launch: each element must be compatible with U8_4, and both types
	 * must agree in count, X, Y, Z, faces and mipmaps, so a 640x480 input with a 640x479 output
	 * throws.
	 */
	public void forEach_root(Allocation ain, Allocation aout,
			Script.LaunchOptions sc) {
		// check ain
		if (!ain.getType().getElement().isCompatible(__U8_4)) {
			throw new RSRuntimeException("Type mismatch with U8_4!");
		}
		// check aout
		if (!aout.getType().getElement().isCompatible(__U8_4)) {
			throw new RSRuntimeException("Type mismatch with U8_4!");
		}
		Type t0, t1;
		t0 = ain.getType();
		t1 = aout.getType();
		if ((t0.getCount() != t1.getCount()) || (t0.getX() != t1.getX())
				|| (t0.getY() != t1.getY()) || (t0.getZ() != t1.getZ())
				|| (t0.hasFaces() != t1.hasFaces())
				|| (t0.hasMipmaps() != t1.hasMipmaps())) {
			throw new RSRuntimeException(
					"Dimension mismatch between parameters ain and aout!");
		}

		// The null is the usage-data argument.
		forEach(mExportForEachIdx_root, ain, aout, null, sc);
	}

	/**
	 * Invokable indexes follow the script's exported function order: setup is 0 and filter is 1.
	 */
	private final static int mExportFuncIdx_setup = 0;

	public void invoke_setup() {
		invoke(mExportFuncIdx_setup);
	}

	private final static int mExportFuncIdx_filter = 1;

	public void invoke_filter() {
		invoke(mExportFuncIdx_filter);
	}

	/**
	 * Built once in the constructor and used only for the element checks in forEach_root.
	 */
	private Element __U8_4;

	/**
	 * Loads the script named palette from both bitcode arrays, then caches the U8_4 element used
	 * by forEach_root.
	 */
	public ScriptC_palette(RenderScript rs) {
		super(rs, "palette", paletteBitCode.getBitCode32(),
				paletteBitCode.getBitCode64());
		Element.ALLOCATION(rs);
		Element.SCRIPT(rs);
		Element.I32(rs);
		__U8_4 = Element.U8_4(rs);
	}
}
