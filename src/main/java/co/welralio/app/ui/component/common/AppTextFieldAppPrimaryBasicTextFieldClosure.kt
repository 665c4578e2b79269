package co.welralio.app.ui.component.common

/** The default paste action of [AppPrimaryBasicTextField]: nothing beyond the paste itself. */
internal object AppTextFieldAppPrimaryBasicTextFieldClosure : () -> Unit {
    override fun invoke() {}
}
