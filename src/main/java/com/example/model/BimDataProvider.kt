/*
 * Supplies the app's fixed catalogue data from memory: eight BimAsset entries, five BimService
 * entries, a list of inquiry labels and a few contact and identity constants. Nothing is loaded
 * from disk or network; every value is a literal built inside the singleton object. The lists are
 * read-only List values from listOf, so callers can read and iterate them but cannot add or remove
 * entries through this type. Changing the catalogue means editing these literals and rebuilding.
 */
package com.example.model

/**
 * As a Kotlin object there is one shared instance. Its list properties are built together, in
 * declaration order, when the object is first accessed, and every caller then reads those same
 * lists.
 */
object BimDataProvider {

    /**
     * Eight assets, two for each of four category strings: AutoCAD Blocks, Revit Families,
     * AutoLISP and Dynamo Scripts. The format string stays consistent within a category; for
     * example, both AutoLISP entries use .LSP / AutoLISP. Every asset lists exactly four features
     * and overrides badge, but none sets downloadInfo, so each takes the default from BimAsset.
     * Ids all start with asset- and are distinct. Nothing in this type limits category to these
     * four values.
     */
    val assets = listOf(
        BimAsset(
            id = "asset-sld-01",
            title = "Electrical Single Line Diagram (SLD) Templates",
            category = "AutoCAD Blocks",
            format = ".DWG / CAD",
            shortDesc = "Industry-standard electrical distribution and single line diagram symbol sets.",
            fullDesc = "Parametric, standardized SLD templates crafted for electrical engineers and MEP draftspersons. Compliant with international drafting standards with dynamic symbols for switchgear, breakers, transformers, and distribution boards.",
            features = listOf(
                "Standardized IEEE/IEC compliant symbols",
                "Dynamic block stretch and alignment attributes",
                "Pre-annotated feeder rating schedules",
                "Quick drag-and-drop into any AutoCAD layout"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Bestseller"
        ),
        BimAsset(
            id = "asset-revit-socket",
            title = "Revit Electrical Socket Families",
            category = "Revit Families",
            format = ".RFA / Revit",
            shortDesc = "Parametric electrical socket wall/floor families with voltage & phase properties.",
            fullDesc = "Comprehensive electrical socket family collection for Revit MEP. Includes duplex, waterproof, switched socket outlets with complete electrical connector setups, load classifications, and 2D/3D annotation symbols.",
            features = listOf(
                "Fully parametric mounting height and depth",
                "Embedded electrical connector load parameters",
                "Coarse, Medium, and Fine LOD graphical representation",
                "Shared parameters ready for scheduling"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Essential MEP"
        ),
        BimAsset(
            id = "asset-cad-dimension",
            title = "AutoCAD Automatic Dimensioning Tool",
            category = "AutoLISP",
            format = ".LSP / AutoLISP",
            shortDesc = "Intelligent AutoLISP script to dimension multiple objects and grids in one click.",
            fullDesc = "High-speed AutoLISP routine tailored for architectural and structural drafting. Automatically identifies bounding extents, wall lines, and column grids, generating aligned dimension strings without repetitive clicking.",
            features = listOf(
                "Instant batch dimensioning of selected geometry",
                "Automatic layer assignment and dimstyle selection",
                "Reduces drafting time by up to 75%",
                "Compatible with AutoCAD 2018 through latest versions"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Automation"
        ),
        BimAsset(
            id = "asset-cad-rename",
            title = "Rename Block By One Click",
            category = "AutoLISP",
            format = ".LSP / AutoLISP",
            shortDesc = "Batch rename block definitions across complex engineering drawings instantly.",
            fullDesc = "A streamlined AutoLISP automation tool allowing draftspersons to rename individual or multiple blocks across drawings while preserving attributes, instances, and dynamic parameters.",
            features = listOf(
                "Zero corruption of block attributes",
                "Supports prefix, suffix, and search-and-replace rules",
                "Saves hours on multidisciplinary drawing cleanups",
                "Lightweight, no installation required"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Productivity"
        ),
        BimAsset(
            id = "asset-dynamo-wire",
            title = "CAD Line & Detail Line to Wire Using Dynamo",
            category = "Dynamo Scripts",
            format = ".DYN / Dynamo",
            shortDesc = "Converts 2D CAD drafting lines and detail lines into native Revit electrical wires.",
            fullDesc = "Engineered Dynamo graph that bridges 2D CAD electrical layouts with Revit MEP. Reads imported or linked CAD line vectors and converts them directly into Revit home-run and branch circuit wires.",
            features = listOf(
                "Eliminates manual re-tracing of CAD wiring",
                "Auto-connects to nearby electrical fixtures",
                "Configurable wire tick marks and wire types",
                "Compatible with Revit 2020 through 2025"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Revit Dynamo"
        ),
        BimAsset(
            id = "asset-revit-ac-unit",
            title = "Electrical Ducted Split Unit Installation Details",
            category = "Revit Families",
            format = ".RFA / Revit",
            shortDesc = "High-LOD parametric HVAC ducted split unit with electrical disconnect details.",
            fullDesc = "Accurate mechanical & electrical coordination asset. Features complete air duct connections, electrical power feed points, vibration isolator geometry, and installation detail annotations.",
            features = listOf(
                "MEP connector points for power and drainage",
                "Integrated clearance zones for maintenance access",
                "Includes standard manufacturer spec sheet parameters",
                "Sub-category visibility controls for uncluttered floor plans"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "HVAC / MEP"
        ),
        BimAsset(
            id = "asset-dynamo-params",
            title = "Create Shared Parameters for All Categories (Dynamo)",
            category = "Dynamo Scripts",
            format = ".DYN / Dynamo",
            shortDesc = "Automate binding shared project parameters across all Revit element categories.",
            fullDesc = "Powerful Dynamo script for BIM Managers and Coordinators. Automatically parses a shared parameter file and binds parameters to target project categories with predefined grouping and instance/type settings.",
            features = listOf(
                "Bulk parameter binding in seconds",
                "Customizable parameter grouping (Identity Data, MEP, IFC)",
                "Works on template files and live project models",
                "Detailed execution logging"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "BIM Manager"
        ),
        BimAsset(
            id = "asset-dynamic-pipes",
            title = "AutoCAD Dynamic Block Pipe & Cable Tray Fittings",
            category = "AutoCAD Blocks",
            format = ".DWG / CAD",
            shortDesc = "Smart dynamic blocks with visibility states for tees, bends, and reducers.",
            fullDesc = "A comprehensive library of dynamic blocks with pre-programmed alignment actions, size lookups, and angle increments (30°, 45°, 90°) for rapid MEP schematics and coordination drawings.",
            features = listOf(
                "Dynamic drop-down sizing lookup tables",
                "Auto-align grips to pipe centerlines",
                "Includes both single-line and double-line representations",
                "Optimized file size for zero lag in large drawings"
            ),
            targetUrl = "https://acmedrafting.example/",
            badge = "Piping & Cable Tray"
        )
    )

    /**
     * Five service offerings, each with a distinct id prefixed serv- and exactly four
     * keyCapabilities. BimService has no defaulted fields, so every property is given explicitly
     * here. Each category string appears only once, so no two services share a category. The list
     * keeps declaration order, from the pyRevit automation entry first to the community network
     * entry last.
     */
    val services = listOf(
        BimService(
            id = "serv-pyrevit",
            title = "pyRevit & Revit API Custom Automation",
            category = "BIM Automation",
            description = "Custom Python and C# toolsets built directly into your Revit ribbon to automate repetitive BIM tasks, clash detection, and model validation.",
            keyCapabilities = listOf(
                "Custom Ribbon tab creation with pyRevit",
                "Automated sheet generation and view placement",
                "Model health audits & element clean-up routines",
                "Bi-directional Excel data synchronization"
            ),
            targetUrl = "https://acmedrafting.example/"
        ),
        BimService(
            id = "serv-autolisp",
            title = "AutoCAD Custom Scripting (AutoLISP)",
            category = "CAD Customization",
            description = "Tailor-made AutoLISP routines and DCL dialogs engineered to cut drafting time, standardize layers, and automate drawing production.",
            keyCapabilities = listOf(
                "One-click batch operations across hundreds of DWGs",
                "Automatic bill of quantities & block extraction",
                "Custom drafting aids for MEP and architectural drafting",
                "Corporate standard layer & style enforcement"
            ),
            targetUrl = "https://acmedrafting.example/"
        ),
        BimService(
            id = "serv-drafting",
            title = "Architectural & MEP Drafting & Modeling",
            category = "Design Services",
            description = "Professional 2D drafting and 3D BIM modeling services delivering LOD 100 to LOD 400 models compliant with international standards.",
            keyCapabilities = listOf(
                "MEP coordination and clash resolution",
                "Revit family creation from 2D manufacturer specifications",
                "Shop drawings & as-built drawing production",
                "Point cloud to BIM (Scan to BIM) conversion"
            ),
            targetUrl = "https://acmedrafting.example/"
        ),
        BimService(
            id = "serv-talent-vault",
            title = "Talent Vault (Professional Network)",
            category = "Networking Hub",
            description = "Acme Drafting hub connecting specialized BIM modelers, coordinators, and engineering firms for project collaborations.",
            keyCapabilities = listOf(
                "Showcase specialized BIM and engineering portfolios",
                "Direct connection between clients and vetted BIM talent",
                "Multidisciplinary collaboration across architecture & MEP",
                "Project-based consultation and staffing"
            ),
            targetUrl = "https://acmedrafting.example/"
        ),
        BimService(
            id = "serv-bimbook",
            title = "BIMBook (Social Modeler Network)",
            category = "Community",
            description = "Interactive collaborative platform for BIM Modelers to share scripts, troubleshoot clashes, download parametric families, and collaborate.",
            keyCapabilities = listOf(
                "Script exchange and community troubleshooting",
                "Community-contributed Revit family reviews",
                "Clash mitigation knowledge base",
                "BIM tips and tricks discussion forums"
            ),
            targetUrl = "https://acmedrafting.example/"
        )
    )

    /**
     * Five fixed labels with no separate key, so the text itself is the value, and rewording a
     * label changes that value. Only one label matches a service title exactly: the AutoLISP label
     * equals the serv-autolisp title. The others do not; for example, the Revit / BIM API label
     * differs from the pyRevit service title. So labels and services cannot in general be paired
     * by string equality.
     */
    val inquiryCategories = listOf(
        "Digital Asset Order / Download Issue",
        "AutoCAD Custom Scripting (AutoLISP)",
        "Revit / BIM API Automation",
        "Indoor Positioning & Web Solutions",
        "General Business / Collaboration"
    )

    /**
     * This is a compile-time constant, so Kotlin inlines each read into the calling code, and code
     * compiled against it keeps the old value until it is rebuilt. It is stored as a bare address
     * with no URI scheme, so a mail link built from it has to add the scheme itself.
     */
    const val CONTACT_EMAIL = "contact@acmedrafting.example"
    /**
     * This text equals every asset and service targetUrl above, but those thirteen entries repeat
     * the literal instead of referencing this constant. A change here therefore has to be made in
     * all of them to keep them consistent.
     */
    const val WEBSITE_URL = "https://acmedrafting.example/"
    /**
     * Plain display string with no lookup or localisation; like the other const vals it is fixed
     * at compile time.
     */
    const val FOUNDER_NAME = "Sam Carter"
    /**
     * Free-text location held as one comma-separated string; nothing here splits it into separate
     * parts.
     */
    const val LOCATION = "Western Province, Sri Lanka"
}
