package co.welralio.app.ui.screen.base.profile.users.screen

// Page count of the user detail pager.
internal object UserDetailScreenUserDetailScreenPagerStateClosure : () -> Int {
    /**
     * Fixed at 2, giving pages 0 (user info) and 1 (operations).
     */
    override fun invoke(): Int {
        return 2
    }
}
