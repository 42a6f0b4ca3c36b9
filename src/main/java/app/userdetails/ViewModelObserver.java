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
				viewModel.loading.k((Boolean) result);
				// This runs for every loading value, and each run calls observeForever again with a new
				// observer.
				viewModel.sessionManager.getMembersLiveData().observeForever(new ViewModelObserver(viewModel, 1));
				return;
			}
			default: {
				viewModel.users.k((List<String>) result);
				return;
			}
		}
	}
}
