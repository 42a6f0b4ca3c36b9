/*
 * Declares the Koin module of view models. Each viewModel entry builds its class when a screen
 * asks for it, and get() resolves the constructor arguments from DataModule's definitions. Two
 * entries instead take their GroupRepository from the open group's scope, which is found or
 * created by GroupHomeActivity.groupId.
 */
package appmodules

import app.addexpense.categories.ExpensesViewModel
import app.auth.AuthViewModel
import app.data.GroupRepository
import app.groupdetails.GroupDetailsViewModel
import app.groupexpense.listeners.GroupExpenseViewModel
import app.groupui.GroupHomeViewModel
import app.groupui2.CreateGroupViewModel
import app.profile.ProfileViewModel
import app.ui.actions.StatusViewModel
import app.userdetails.UserDetailsViewModel
import com.seldavik.zed.ui.group.groupHome.GroupHomeActivity
import groupJoin.GroupJoinViewModel
import ixleVel.MyGroupsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module
import paidby.PaidByViewModel
import settings.SettingsViewModel
import splash.SplashViewModel
import split.SplitViewModel
import ui.budgetforms.BudgetViewModel

/**
 * The view models the screens resolve, each built from the repositories of DataModule.
 */
object AppModule {
    /**
     * JvmField exposes the module as a plain static field for Java callers.
     */
    @JvmField
    val module = module {
        // It takes no constructor arguments, so nothing is resolved.
        viewModel { SplashViewModel() }
        viewModel { StatusViewModel(get()) }
        viewModel { AuthViewModel(get()) }
        viewModel { UserDetailsViewModel(get(), get()) }
        viewModel { BudgetViewModel(get()) }
        viewModel { ProfileViewModel(get()) }
        viewModel { SettingsViewModel(get()) }
        viewModel { ExpensesViewModel(get()) }
        // GroupHomeActivity.groupId is read when this is built, so it must already hold the open
        // group's key. Another key gives another scope and repository.
        viewModel { GroupExpenseViewModel(openGroupRepository(), get()) }
        viewModel { CreateGroupViewModel(get(), get()) }
        viewModel { MyGroupsViewModel(get()) }
        viewModel { GroupJoinViewModel(get()) }
        // It shares the scoped repository with the entry above, so expenses added there reach this
        // home screen's holders.
        viewModel { GroupHomeViewModel(openGroupRepository()) }
        viewModel { SplitViewModel(get()) }
        viewModel { PaidByViewModel(get()) }
        // Here get() hits DataModule's GroupRepository factory, so each details screen gets its
        // own instance, not the open group's.
        viewModel { GroupDetailsViewModel(get()) }
    }

    /** The repository of the group that GroupHomeActivity shows, whose expenses its add form extends. */
    private fun Scope.openGroupRepository(): GroupRepository =
        getKoin().getOrCreateScope(GroupHomeActivity.groupId, DataModule.openGroup).get()
}
