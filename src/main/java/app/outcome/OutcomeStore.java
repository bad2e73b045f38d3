package app.outcome;

public final class OutcomeStore {
}
