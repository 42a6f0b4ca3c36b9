package appmodules

import app.data.BudgetRepository
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepository
import app.data.ExpenseRepository2
import app.data.GroupRepository
import app.data.GroupRepositoryImpl
import app.data.InsightRepository
import app.data.InsightRepositoryImpl
import app.data.UserRepository
import app.data.UserRepository2
import app.data.UserRepositoryImpl
import app.data.UserRepositoryImpl2
import app.helpers.PrefsHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The repositories, one of each, sharing one PrefsHelper over the application context.
 */
object DataModule {
    @JvmField
    val module = module {
        single { PrefsHelper(androidContext()) }
        single<UserRepository> { UserRepositoryImpl(get()) }
        single<UserRepository2> { UserRepositoryImpl2(get()) }
        single<GroupRepository> { GroupRepositoryImpl(get()) }
        single<BudgetRepository> { BudgetRepositoryImpl(get()) }
        single<ExpenseRepository> { ExpenseRepository2(get()) }
        single<InsightRepository> { InsightRepositoryImpl(get()) }
    }
}
