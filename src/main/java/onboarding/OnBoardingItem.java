package onboarding;

/**
 * One onboarding page: its picture, title and description.
 */
public final class OnBoardingItem {
    public final int imageRes;
    public final String title;
    public final String description;

    public OnBoardingItem(int imageRes, String title, String description) {
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
    }
}
