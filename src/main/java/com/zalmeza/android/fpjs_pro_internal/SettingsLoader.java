/*
 * Loads CollectionOptions from a locally stored file and falls back to the given defaults when
 * reading or parsing fails. loadSettings reads the file named by fileNameKey, parses the bytes
 * against defaultSettings and keeps the sensorState of the resulting SensorResult. A Failure from
 * either stage is passed through unchanged and ends as defaultSettings. ConfigFetchTask is
 * launched only after the returned value is chosen.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsLoader {
    public final SettingsPair settingsPair;
    public final ContentStorage contentStorage;
    public final Holder parser;
    public final CollectionOptions defaultSettings;
    public final ParameterKey fileNameKey;

    public SettingsLoader(
            SettingsPair settingsPair,
            ContentStorage contentStorage,
            Holder parser,
            CollectionOptions defaultSettings,
            ParameterKey fileNameKey
    ) {
        this.settingsPair = settingsPair;
        this.contentStorage = contentStorage;
        this.parser = parser;
        this.defaultSettings = defaultSettings;
        this.fileNameKey = fileNameKey;
    }

    public final CollectionOptions loadSettings() {
        Object options;
        Object parsed;
        final String fileName = fileNameKey.key();
        // The file name is the key's text, so each loader reads its own file.
        final Result2 readResult = ((FileStorage) contentStorage).readFile(fileName);
        if (readResult instanceof Success) {
            final byte[] content = (byte[]) ((Success) readResult).value;
            // contentStorage must be a FileStorage and parser a ResponseParser, or these casts
            // throw ClassCastException.
            parsed = ((ResponseParser) parser).parse(content, defaultSettings);
        } else if (!(readResult instanceof Failure)) {
            // Result2 is expected to be only Success or Failure. Any other subtype throws here,
            // and the two checks below follow the same rule.
            throw new NoWhenBranchMatchedException();
        } else {
            // A read failure is passed on as-is, so the later stages treat it the same as a parse
            // failure.
            parsed = readResult;
        }
        if (parsed instanceof Success) {
            // A successful parse must hold a SensorResult; only its sensorState is kept.
            final CollectionOptions sensorState = ((SensorResult) ((Success) parsed).value).sensorState;
            options = new Success(sensorState);
        } else if (!(parsed instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        } else {
            options = parsed;
        }
        Object value;
        if (options instanceof Success) {
            value = ((Success) options).value;
        } else if (options instanceof Failure) {
            // Any read or parse failure ends here, and the caller receives defaultSettings.
            value = defaultSettings;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        final CollectionOptions settings = (CollectionOptions) value;
        // Refreshes the stored settings in the background
        final ConfigFetchTask fetchTask = new ConfigFetchTask(this);
        // The Result2 from running the task is not inspected; the settings chosen above are
        // returned whatever it holds.
        ResultCompat.fromResult(BackgroundTasks.run(new TaskAction(fetchTask)));
        return settings;
    }
}
