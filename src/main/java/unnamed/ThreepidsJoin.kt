/*
 * ThreepidsBody's names that no other file holds, joined to the real Compose libraries as
 * LambdaBodyJoin.kt joins ComposeLambdaBody's: the scroll state and its modifier (ScrollStateHolder, VerticalScrolling), the
 * full-width modifier's type (FillWidthModifier), the keyboard options (KeyboardOptionsSpec) and the editor's actions: remove
 * (ThreepidRemoveAction 14), choose e-mail or phone (ThreepidMediumChooser 3, 4), type (ThreepidInputUpdater 16), the field's label (ThreepidFieldLabel 10) and add
 * (ThreepidAddAction 7).
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.raldevex.synapsectrl.R
import com.raldevex.synapsectrl.data.admin.Threepid

class ScrollStateHolder(real: ScrollState) : LibraryValue(real)

object VerticalScrolling {
    @JvmStatic fun rememberScrollState(composer: Composer) = ScrollStateHolder(Launchers.rememberScrollState(composer))

    @JvmStatic fun verticalScroll(modifier: Any?, state: ScrollStateHolder, enabled: Boolean) =
        BodyModifier(Launchers.verticalScroll(modifier, state.real as ScrollState, enabled).mod)
}

class FillWidthModifier(real: Modifier) : BodyModifier(real)

/** Keyboard options of a type (KeyboardType's value: 4 phone, 6 e-mail). */
class KeyboardOptionsSpec(type: Int, capitalization: Int, defaults: Int) :
    LibraryValue(KeyboardOptions(keyboardType = if (type == 4) KeyboardType.Phone else KeyboardType.Email))

/** Removes g from the list f. */
class ThreepidRemoveAction(@Suppress("UNUSED_PARAMETER") kind: Byte) : ClickHandler {
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null

    override fun invoke(): Any? = (f as MutableList<Any?>).remove(g)
}

/** Chooses e-mail (3) or phone (4) in the state f and empties the input g. */
class ThreepidMediumChooser(private val kind: Byte) : ClickHandler {
    @JvmField var f: CapturedState? = null
    @JvmField var g: CapturedState? = null

    override fun invoke(): Any? {
        (f as ObservableState).value = kind == 4.toByte()
        (g as ObservableState).value = ""
        return Unit
    }
}

/** Keeps what is typed in the state f. */
class ThreepidInputUpdater(@Suppress("UNUSED_PARAMETER") kind: Byte) : ValueHandler {
    @JvmField var f: CapturedState? = null

    override fun invoke(value: Any?): Any? {
        (f as ObservableState).value = value
        return Unit
    }
}

/** The field's label: phone or e-mail, as the state f chooses. */
class ThreepidFieldLabel(@Suppress("UNUSED_PARAMETER") kind: Byte) : ComposableFunction3 {
    @JvmField var f: CapturedState? = null

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val label = if (f!!.value == true) R.string.threepid_phone else R.string.threepid_email
        return TextBlock.text(ResourceStrings.string(label, composer as Composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
    }
}

/** Adds the address f of medium h to the list g and empties the input i. */
class ThreepidAddAction(@Suppress("UNUSED_PARAMETER") kind: Byte) : ClickHandler {
    @JvmField var f: String? = null
    @JvmField var g: Any? = null
    @JvmField var h: String? = null
    @JvmField var i: CapturedState? = null

    override fun invoke(): Any? {
        (g as MutableList<Any?>).add(Threepid().also { it.medium = h; it.address = f })
        (i as ObservableState).value = ""
        return Unit
    }
}
