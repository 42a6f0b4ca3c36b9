package appmodules

import app.addexpense.categories.ExpensesViewModel
import app.auth.AuthViewModel
import app.groupdetails.GroupDetailsViewModel
import app.groupexpense.listeners.GroupExpenseViewModel
import app.groupui.GroupHomeViewModel
import app.groupui2.CreateGroupViewModel
import app.profile.ProfileViewModel
import app.ui.actions.StatusViewModel
import app.userdetails.UserDetailsViewModel
import groupJoin.GroupJoinViewModel
import ixleVel.MyGroupsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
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
    @JvmField
    val module = module {
        viewModel { SplashViewModel() }
        viewModel { StatusViewModel(get()) }
        viewModel { AuthViewModel(get()) }
        viewModel { UserDetailsViewModel(get(), get()) }
        viewModel { BudgetViewModel(get()) }
        viewModel { ProfileViewModel(get()) }
        viewModel { SettingsViewModel(get()) }
        viewModel { ExpensesViewModel(get()) }
        viewModel { GroupExpenseViewModel(get(), get()) }
        viewModel { CreateGroupViewModel(get(), get()) }
        viewModel { MyGroupsViewModel(get()) }
        viewModel { GroupJoinViewModel(get()) }
        viewModel { GroupHomeViewModel(get()) }
        viewModel { SplitViewModel(get()) }
        viewModel { PaidByViewModel(get()) }
        viewModel { GroupDetailsViewModel(get()) }
    }
}
