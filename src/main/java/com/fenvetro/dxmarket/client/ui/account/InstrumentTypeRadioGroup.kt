/*
 * A horizontal radio group whose buttons are built from XML attributes during construction.
 * readAttributes picks two or three InstrumentType values, createButton makes an equal-width
 * button tagged with its type, and the first button is checked. Each button's checked listener
 * bolds the selected label and reports its type to the callback set by
 * setSelectedInstrumentTypeListener. setSelectInstrumentType finds a button by tag and checks it.
 * The first button is checked inside init, before any caller can set a listener, so that initial
 * selection reaches only the default no-op callback.
 */
package com.fenvetro.dxmarket.client.ui.account

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import unnamed.AppResources

class InstrumentTypeRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {
   /**
    * Declared above init so it already holds the no-op when readAttributes checks the first
    * button.
    */
   private var selectionListener: (InstrumentType) -> Unit = {}

   init {
      readAttributes(context, attrs)
   }

   private fun readAttributes(context: Context, attrs: AttributeSet?) {
      val types = context.obtainStyledAttributes(attrs, AppResources.styleable.InstrumentTypeRadioGroup)
      val hasAllIndex = AppResources.styleable.InstrumentTypeRadioGroup_showAll
      // Falls back to 0 when the attribute is absent, which createButton treats as keeping the
      // default background.
      val backgroundRes = types.getResourceId(AppResources.styleable.InstrumentTypeRadioGroup_buttonBackground, 0)
      val hasAll = types.getBoolean(hasAllIndex, false)
      // The typed array must not be read after recycle, so both values are taken first.
      types.recycle()
      val instrumentTypes = if (hasAll) {
         listOf(InstrumentType.STOCKS_GROUP, InstrumentType.DERIVATIVES_GROUP, InstrumentType.ALL)
      } else {
         listOf(InstrumentType.STOCKS_GROUP, InstrumentType.DERIVATIVES_GROUP)
      }

      instrumentTypes.forEachIndexed { index, item ->
         val button = createButton(item, backgroundRes)
         addView(button)
         // Checking the first button fires its listener, so it starts out bold.
         if (index == 0) {
            button.isChecked = true
         }
      }

      orientation = LinearLayout.HORIZONTAL
   }

   private fun createButton(item: InstrumentType, style: Int): RadioButton {
      val button = RadioButton(context)
      button.text = labelFor(item)
      button.gravity = Gravity.CENTER
      // Width 0 with weight 1.0 splits the row evenly; for example, three buttons each get a
      // third.
      button.layoutParams = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
      // Removes the radio circle, so only the text and background show.
      button.setButtonDrawable(0)
      if (style != 0) {
         button.setBackgroundResource(style)
      }

      // Fires on both check and uncheck; when the group unchecks the old button, its label goes
      // back to normal weight, and only the newly checked type is reported.
      button.setOnCheckedChangeListener { buttonView, isChecked ->
         buttonView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
         if (isChecked) {
            selectionListener(item)
         }
      }
      // setSelectInstrumentType matches against this tag.
      button.tag = item
      return button
   }

   private fun labelFor(item: InstrumentType): String {
      // Any type other than these three throws IllegalArgumentException; readAttributes offers
      // only these three.
      val label = context.getString(
         when (item) {
            InstrumentType.STOCKS_GROUP -> AppResources.string.instrument_type_stocks
            InstrumentType.DERIVATIVES_GROUP -> AppResources.string.instrument_type_derivatives
            InstrumentType.ALL -> AppResources.string.instrument_type_all
            else -> throw IllegalArgumentException("item")
         }
      )
      // Upper-cases the first character; for example, "stocks" becomes "Stocks".
      return label.capitalize()
   }

   fun setSelectedInstrumentTypeListener(onSelectedInstrumentTypeListener: (InstrumentType) -> Unit) {
      selectionListener = onSelectedInstrumentTypeListener
   }

   fun setSelectInstrumentType(instrumentType: InstrumentType) {
      for (i in 0 until childCount) {
         val element = getChildAt(i)
         // Compares by equality with the tag; if no button matches, the selection stays unchanged.
         if (element is RadioButton && instrumentType == element.tag) {
            element.isChecked = true
            // Also re-enables the matched button if it was disabled.
            element.isEnabled = true
            return
         }
      }
   }
}
