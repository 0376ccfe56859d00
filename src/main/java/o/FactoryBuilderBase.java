/*
 * Holds the feature bit masks and I/O decorators for a Jackson JsonFactory builder subclass to
 * configure. The default masks come from each feature enum's collectDefaults and are computed once
 * in the static block. The copying constructor instead reads the three masks from an existing
 * factory, and the int constructor takes them as given.
 */
package o;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.io.InputDecorator;
import com.fasterxml.jackson.core.io.OutputDecorator;

public abstract class FactoryBuilderBase<F extends JsonFactory, B extends FactoryBuilderBase<F, B>> {
	protected static final int DEFAULT_FACTORY_FEATURES;
	protected static final int DEFAULT_GENERATOR_FEATURES;
	protected static final int DEFAULT_PARSER_FEATURES;
	public int factoryFeatures;
	public InputDecorator inputDecorator;
	public int parserFeatures;
	public int generatorFeatures;
	public OutputDecorator outputDecorator;

	static {
		DEFAULT_FACTORY_FEATURES = JsonFactory.Feature.collectDefaults();
		DEFAULT_PARSER_FEATURES = JsonParser.Feature.collectDefaults();
		DEFAULT_GENERATOR_FEATURES = JsonGenerator.Feature.collectDefaults();
	}

	protected FactoryBuilderBase() {
		factoryFeatures = DEFAULT_FACTORY_FEATURES;
		parserFeatures = DEFAULT_PARSER_FEATURES;
		generatorFeatures = DEFAULT_GENERATOR_FEATURES;
		inputDecorator = null;
		outputDecorator = null;
	}

	protected FactoryBuilderBase(JsonFactory jsonFactory) {
		// Decorators are not read from the factory, so they keep their null default.
		this(factoryFeaturesOf(jsonFactory), jsonFactory.getParserFeatures(), jsonFactory.getGeneratorFeatures());
	}

	/**
	 * The factory's own feature mask (JsonFactory keeps the field to its package): the mask of each
	 * feature that the factory has enabled.
	 */
	private static int factoryFeaturesOf(JsonFactory jsonFactory) {
		int mask = 0;
		// Example: a factory with just two features enabled gives the OR of those two features'
		// masks.
		for (JsonFactory.Feature feature : JsonFactory.Feature.values()) {
			if (jsonFactory.isEnabled(feature)) {
				mask |= feature.getMask();
			}
		}
		return mask;
	}

	/**
	 * Masks are stored as passed, with no check against the feature enums.
	 */
	protected FactoryBuilderBase(int i, int i2, int i3) {
		factoryFeatures = i;
		parserFeatures = i2;
		generatorFeatures = i3;
	}
}
