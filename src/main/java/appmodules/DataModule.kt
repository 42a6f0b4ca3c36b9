package appmodules

import app.data.BudgetRepository
import app.data.BudgetRepositoryImpl
import app.data.ExpenseRepository
import app.data.ExpenseRepositoryImpl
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
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The repositories, sharing one PrefsHelper over the application context. A GroupRepository keeps
 * the answers of the screen that asked in its LiveData, so each group view model gets its own,
 * except the open group's, which share the one in that group's scope (see AppModule).
 */
object DataModule {
    /** The scope of an open group, by its key: its home and the expense added there share one GroupRepository. */
    @JvmField
    val openGroup = named("openGroup")

    @JvmField
    val module = module {
        single { PrefsHelper(androidContext()) }
        single<UserRepository> { UserRepositoryImpl(get()) }
        single<UserRepository2> { UserRepositoryImpl2(get()) }
        factory<GroupRepository> { GroupRepositoryImpl(get()) }
        scope(openGroup) { scoped<GroupRepository> { GroupRepositoryImpl(get()) } }
        single<BudgetRepository> { BudgetRepositoryImpl(get()) }
        single<ExpenseRepository> { ExpenseRepositoryImpl(get()) }
        single<InsightRepository> { InsightRepositoryImpl(get()) }
    }
}
