package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsLoader {
    public final SettingsPair settingsPair;
    public final ContentStorage contentStorage;
    public final Holder holder;
    public final CollectionOptions defaultSettings;
    public final ParameterKey parameterKey;

    public SettingsLoader(
            SettingsPair settingsPair,
            ContentStorage contentStorage,
            Holder holder,
            CollectionOptions defaultSettings,
            ParameterKey parameterKey
    ) {
        this.settingsPair = settingsPair;
        this.contentStorage = contentStorage;
        this.holder = holder;
        this.defaultSettings = defaultSettings;
        this.parameterKey = parameterKey;
    }

    /**
     * Returns the stored settings when they can be read and parsed, otherwise defaultSettings. It
     * never throws for a missing or corrupt file.
     */
    public final CollectionOptions loadSettings() {
        Object representation;
        Object representation2;
        final ContentStorage storage = contentStorage;
        final String fileName = parameterKey.key();
        // The file name is the parameter key, so each loader reads its own file.
        final Result2 readResult = ((FileStorage) storage).readFile(fileName);
        if (readResult instanceof Success) {
            final byte[] content = (byte[]) ((Success) readResult).value;
            final Holder parser = holder;
            final CollectionOptions defaultSettings = this.defaultSettings;
            representation2 = ((ResponseParser) parser).parse(content, defaultSettings);
        } else if (!(readResult instanceof Failure)) {
            // Only Success and Failure are expected; any other result type is rejected.
            throw new NoWhenBranchMatchedException();
        } else {
            // A read failure is passed on unchanged and leads to the defaults below.
            representation2 = readResult;
        }
        if (representation2 instanceof Success) {
            // Only the options are kept. The parse mode is dropped.
            final CollectionOptions sensorState = ((SensorResult) ((Success) representation2).value).sensorState;
            representation = new Success(sensorState);
        } else if (!(representation2 instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        } else {
            representation = representation2;
        }
        Object value;
        if (representation instanceof Success) {
            value = ((Success) representation).value;
        } else if (representation instanceof Failure) {
            value = defaultSettings;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        final CollectionOptions settings = (CollectionOptions) value;
        // Refreshes the stored settings in the background
        final ConfigFetchTask fetchTask = new ConfigFetchTask(this);
        // The background result is discarded, so a failed refresh never affects the returned
        // settings.
        ResultCompat.fromResult(BackgroundTasks.run(new TaskAction(fetchTask)));
        return settings;
    }
}
