package o;

/**
 * The item of the onboarding layout (o.OnboardingBinding's item). No file reads a member of it,
 * so it has none.
 */
public class OnboardingModel {
}
