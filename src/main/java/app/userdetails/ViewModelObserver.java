package app.userdetails;

import java.util.List;

import z0.n_2;

/**
 * Index 0 handles the loading value. Any other index handles the users list.
 */
@SuppressWarnings("unused")
public final class ViewModelObserver implements n_2 {
	public final int index;
	public final UserDetailsViewModel viewModel;
	
	public ViewModelObserver(UserDetailsViewModel viewModel, int i) {
		index = i;
		this.viewModel = viewModel;
	}
	
	@Override
	public final void d(Object result) {

		switch(index){
			case 0: {
				// Once the first value arrives, start observing the users list as well.
				boolean first = viewModel.loading.getValue() == null;
				viewModel.loading.k((Boolean) result);
				// Later loading values only update loading, so the users list is observed once.
				if (!first) {
					return;
				}
				viewModel.sessionManager.getMembersLiveData().observeForever(viewModel.usersObserver);
				return;
			}
			default: {
				viewModel.users.k((List<String>) result);
				return;
			}
		}
	}
}
