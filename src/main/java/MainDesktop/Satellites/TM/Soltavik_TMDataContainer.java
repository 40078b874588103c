package MainDesktop.Satellites.TM;

import Application.LoadableComponentInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The telemetry definitions, loaded from the data file Soltavik_TMData.txt beside this class.
 */
public class Soltavik_TMDataContainer implements LoadableComponentInterface {

    private final Map<Integer, Soltavik_TMData> definitions = new TreeMap<Integer, Soltavik_TMData>();

    @Override
    public String getLoadingComponentsName() {
        return "Telemetry definitions loaded.";
    }

    /**
     * Loads the definitions: one line per id, "id;name;unit;format;min;max", min and max only for a bar.
     */
    @Override
    public List<LoadableComponentInterface> initialize() {
        // The file is looked up as a resource in this class's package.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Soltavik_TMDataContainer.class.getResourceAsStream("Soltavik_TMData.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // A limit of -1 keeps trailing empty fields. For example, "12;Temp;C;%.1f;;" still
                // gives six fields, so f[4] and f[5] exist.
                String[] f = line.split(";", -1);
                // An empty min field means the value has no bar. Min and max are then stored as 0
                // and not parsed.
                boolean bar = !f[4].isEmpty();
                int id = Integer.parseInt(f[0]);
                // A repeated id replaces the earlier definition.
                definitions.put(id, new Soltavik_TMData(id, f[1], f[2], f[3],
                        bar ? Double.parseDouble(f[4]) : 0, bar ? Double.parseDouble(f[5]) : 0, bar));
            }
        } catch (IOException ex) {
        }
        return null;
    }

    @Override
    public void shutdown() {
    }

    /**
     * @param id telemetry id
     * @return its definition, or null if there is none
     */
    public Soltavik_TMData getTMData(int id) {
        return definitions.get(id);
    }
}
