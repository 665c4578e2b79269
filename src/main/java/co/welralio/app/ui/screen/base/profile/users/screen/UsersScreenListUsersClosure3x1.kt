package co.welralio.app.ui.screen.base.profile.users.screen

// Uses the item index as the list key.
internal object UsersScreenListUsersClosure3x1 : (Int) -> Any? {
    /**
     * Index 3 always gets key 3, whichever user sits there.
     */
    override fun invoke(index: Int): Any = index
}
