/*
 * A plain Button subclass. Its two-argument constructor lets layout inflation create it.
 */
package com.selrabex.jimbo2023.app.ui.cv

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class ButtonRegular(context: Context, attrs: AttributeSet?) : Button(context, attrs)
