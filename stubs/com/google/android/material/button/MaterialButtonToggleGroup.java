// Stand-in for Material's MaterialButtonToggleGroup (type only).
package com.google.android.material.button;

public class MaterialButtonToggleGroup {
}
