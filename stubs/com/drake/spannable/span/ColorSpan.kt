// Stand-in for the com.drake spannable library (not served): a text color given as "#rrggbb" or
// "#aarrggbb".
package com.drake.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan

class ColorSpan(color: String) : ForegroundColorSpan(Color.parseColor(color))
