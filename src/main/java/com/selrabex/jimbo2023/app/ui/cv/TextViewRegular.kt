/*
 * A plain TextView subclass. Its two-argument constructor lets layout inflation create it.
 */
package com.selrabex.jimbo2023.app.ui.cv

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TextViewRegular(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
